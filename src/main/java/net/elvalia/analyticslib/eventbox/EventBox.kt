package net.elvalia.analyticslib.eventbox

import androidx.activity.s_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Event box is responsible for sending app events.
 */
object EventBox {
    /**
     * Assign this before any logEvent or session query. While it is null those calls throw.
     */
    @JvmField
    var eventSink: EventSink? = null

    /**
     * Starts false, and nothing in this object sets it.
     */
    @JvmField
    val isReady = MutableStateFlow(false)

    /**
     * Log event with tags and values to analytics stream.
     */
    @JvmStatic
    fun logEvent(event: String, vararg tags: Pair<String, Any>) {
        // Tags are added in order, so a repeated key keeps its last value.
        eventSink?.sendEvent(
            EventData.Builder(event)
                .apply { tags.forEach { addData(it) } }
                .build()
        ) ?: run {
            s_2.b()
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun logEvent(event: EventData) {
        eventSink?.sendEvent(event) ?: run {
            s_2.b()
            throw NullPointerException()
        }
    }

    /**
     * Throws when no sink is set, rather than answering false.
     */
    suspend fun isFirstSession(): Boolean {
        val sink = eventSink ?: run {
            s_2.b()
            throw NullPointerException()
        }
        return sink.isFirstSession()
    }

    suspend fun isSecondSession(): Boolean {
        val sink = eventSink ?: run {
            s_2.b()
            throw NullPointerException()
        }
        return sink.isSecondSession()
    }

}
