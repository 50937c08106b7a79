package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Event box is responsible for sending app events.
 */
object EventBox {
    /**
     * Assign this before any sendEvent or session query. While it is null those calls throw.
     */
    @JvmField
    var eventSender: EventSink? = null

    /**
     * Starts false; the application sets it once it has assigned [eventSender].
     */
    @JvmField
    val isInitialized = MutableStateFlow(false)

    /**
     * Log event with tags and values to analytics stream.
     */
    @JvmStatic
    fun sendEvent(event: String, vararg tags: Pair<String, Any>) {
        // Tags are added in order, so a repeated key keeps its last value.
        eventSender?.send(
            EventData.Builder(event)
                .apply { tags.forEach { addData(it) } }
                .build()
        ) ?: run {
            throw notInitialized()
        }
    }

    @JvmStatic
    fun sendEvent(event: EventData) {
        eventSender?.send(event) ?: run {
            throw notInitialized()
        }
    }

    /**
     * Throws when no sink is set, rather than answering false.
     */
    suspend fun isFirstSession(): Boolean {
        val sink = eventSender ?: run {
            throw notInitialized()
        }
        return sink.isFirstSession()
    }

    suspend fun isSecondSession(): Boolean {
        val sink = eventSender ?: run {
            throw notInitialized()
        }
        return sink.isSecondSession()
    }

    private fun notInitialized() =
        IllegalStateException("EventBox is not initialized: set EventBox.eventSender first.")
}
