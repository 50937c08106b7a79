/*
 * Kotlin suspend call that delivers one EventData and completes with NoResult instead of a value.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter;

import base.NoResult;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.EventData;

/** Event reporter. */
public interface EventReporter {
  Object report(EventData eventData, Continuation<? super NoResult> continuation);
}
