/*
 * true lets the event through and false holds it back; deciding may suspend.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.EventData

/** Decides whether a reporter passes an event on to its tool. */
interface AcceptancePolicy {
    suspend fun shouldReport(eventData: EventData): Boolean
}
