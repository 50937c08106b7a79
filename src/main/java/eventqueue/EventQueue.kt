/*
 * Pairs the pending-events list with a MutableStateFlow that starts at RequestQueueEvent.Idle.
 * Both are public and are changed by the queue's users.
 */
package eventqueue

import app.eventqueue.RequestQueueEvent
import kotlinx.coroutines.flow.MutableStateFlow
import net.elvalia.analyticslib.eventbox.EventData

/** Events sent before the analytics tools were ready, waiting to be replayed. */
class EventQueue {
    val requests = ArrayList<EventData>()
    val state = MutableStateFlow<RequestQueueEvent>(RequestQueueEvent.Idle)
}
