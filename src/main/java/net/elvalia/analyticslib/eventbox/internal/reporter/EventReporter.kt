/*
 * report suspends and returns nothing, so a failure can only show as an exception.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import net.elvalia.analyticslib.eventbox.EventData

/** Event reporter: hands an accepted event to one analytics tool. */
interface EventReporter {
    suspend fun report(eventRequest: EventData)
}
