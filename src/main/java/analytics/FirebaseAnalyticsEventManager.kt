/*
 * Sends one fixed event name through EventBox, with no parameters attached.
 */
package analytics

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Analytics of the subscription screen.
 */
object FirebaseAnalyticsEventManager {
    /** The user closed the subscription screen without buying. */
    fun sendEvent() {
        EventBox.sendEvent("pro_dismiss")
    }
}
