/*
 * Events a request queue emits: idle, or every queued request after an addition.
 */
package app.eventqueue

import net.elvalia.analyticslib.eventbox.EventData

sealed class RequestQueueEvent {
    object Idle : RequestQueueEvent()
    data class NewRequestAdded(val allQueuedRequests: ArrayList<EventData>) : RequestQueueEvent()
}
