/*
 * Contract for a step that adds to an event builder before it is built.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.EventData

interface EventInterceptor {
    suspend fun intercept(builder: EventData.Builder): EventData.Builder
}
