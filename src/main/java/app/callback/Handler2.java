/*
 * Combines Property and StickerActionCallback, sharing V, and adds a flush operation.
 */
package app.callback;

import function.StickerActionCallback;

public interface Handler2<D, E, V> extends Property<V>, StickerActionCallback<D, E, V> {
  void flush();
}
