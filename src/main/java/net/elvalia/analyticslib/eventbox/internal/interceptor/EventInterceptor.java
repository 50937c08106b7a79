/*
 * Kotlin suspend hook taking an EventData builder and resuming with an EventData builder as its
 * result.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor;

import kotlin.coroutines.Continuation;

import net.elvalia.analyticslib.eventbox.EventData;

/**
 * Event interceptor.
 */
public interface EventInterceptor {
  Object intercept(EventData.Builder eventBuilder, Continuation<? super EventData.Builder> continuation);
}
