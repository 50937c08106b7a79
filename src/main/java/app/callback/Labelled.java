/*
 * Pairs a name with a test of whether a given value is accepted.
 */
package app.callback;

public interface Labelled<T> {

  String getName();

  boolean accepts(Object value);
}
