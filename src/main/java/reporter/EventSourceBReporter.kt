/*
 * EventReporter for a custom source: report writes one info-level log line tagged "analyticslib",
 * formatted as "name: data", and does no suspending work.
 */
package reporter

import android.util.Log
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.EventPipeline
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter

/** Reporter of a custom pipeline, which has no analytics tool: the event goes to the log. */
class EventSourceBReporter(private val source: EventPipeline.EventSource.Custom) : EventReporter {
    override suspend fun report(eventRequest: EventData) {
        Log.i("analyticslib", "${eventRequest.eventName}: ${eventRequest.eventData}")
    }
}
