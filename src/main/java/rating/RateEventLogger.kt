/*
 * Forwards a bare event name to EventBox.sendEvent with no extra data.
 */
package rating

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Sends the rate dialog's events.
 */
object RateEventLogger {
    fun logEvent(eventName: String) {
        EventBox.sendEvent(eventName)
    }
}
