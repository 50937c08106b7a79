/*
 * Hands each event to every reporter in list order, awaiting each one before the next starts.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import java.util.concurrent.CopyOnWriteArrayList
import net.elvalia.analyticslib.eventbox.EventData

internal class EventReporterExecutor(private val reporters: CopyOnWriteArrayList<EventReporter>) {

    suspend fun report(eventData: EventData) {
        reporters.forEach {
            it.report(eventData)
        }
    }
}
