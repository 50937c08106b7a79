/*
 * Single-method test of whether a given string matches, so it can be written as a lambda.
 */
package app.filter;

public interface StringMatcher {
  boolean matches(String value);
}
