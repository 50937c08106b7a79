/*
 * The sending calls are plain and return nothing. Only the two session queries suspend and need a
 * coroutine.
 */
package net.elvalia.analyticslib.eventbox

/**
 * The sender behind [EventBox]: takes events, pro events and user properties, and answers the
 * session queries.
 */
interface EventSink {
    fun send(eventRequest: EventData)

    fun sendProEvent(type: EventBoxEvent)

    fun sendAppEditEvent()

    fun setUserProperties(userProperties: Map<String, Any?>)

    suspend fun isFirstSession(): Boolean

    suspend fun isSecondSession(): Boolean
}
