/*
 * Resettable supplier of V that is also a Property and an ActionCallback.
 */
package app.callback;

import function.ActionCallback;

public interface Producer<V> extends Property<V>, ActionCallback<V> {
  V get();

  void reset();
}
