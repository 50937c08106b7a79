/*
 * Merges Element and Invocable under one result type R, adding no members.
 */
package app.callback;

import base.Invocable;

public interface Matchable<R> extends Element<R>, Invocable<R> {
}
