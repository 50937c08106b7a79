/*
 * Copies an event into a new builder, lets each interceptor modify it in list order, then builds
 * the result.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import net.elvalia.analyticslib.eventbox.EventData

internal class InterceptorExecutor(val interceptors: List<EventInterceptor>) {

    suspend fun execute(eventData: EventData): EventData {
        val eventDataBuilder = EventData.Builder(
            eventData.eventName,
            eventData.eventData,
            eventData.payload
        )

        // Returned builders are discarded, so each interceptor must change the shared builder it
        // is given.
        interceptors.forEach { interceptor ->
            interceptor.intercept(eventDataBuilder)
        }

        return eventDataBuilder.build()
    }
}
