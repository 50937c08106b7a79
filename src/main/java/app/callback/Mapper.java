/*
 * Keyed lookup from T to V, also a Property and UnaryFunction, and closable.
 */
package app.callback;

import function.UnaryFunction;

public interface Mapper<T, V> extends Property<V>, UnaryFunction<T, V> {
  void close();

  V get(T key);
}
