/*
 * Kotlin suspend call that completes with a map of user properties keyed by string.
 */
package net.elvalia.analyticslib.eventbox.internal.user;

import java.util.Map;

import kotlin.coroutines.Continuation;

/** User properties provider. */
public interface UserPropertiesProvider {
  Object getUserProperties(Continuation<? super Map<String, ? extends Object>> continuation);
}
