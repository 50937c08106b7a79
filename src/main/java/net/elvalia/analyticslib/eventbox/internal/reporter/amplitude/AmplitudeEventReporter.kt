/*
 * Forwards an event to the track call reached through amplitudeProvider, but only after the
 * acceptance policy approves it. An empty event name is logged as an error and replaced with
 * "unknown", so the event is still tracked instead of dropped.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import android.util.Log
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.tools.Tools

/**
 * EventReporter implementation for amplitude.
 */
internal class AmplitudeEventReporter(
    private val amplitudeProvider: Tools,
    acceptancePolicy: AmplitudeEventReporterAcceptancePolicy
) : EventReporter {

    private val acceptancePolicy: AcceptancePolicy = acceptancePolicy

    override suspend fun report(eventData: EventData) {
        // Rejected events return here silently, so neither the empty-name log nor tracking happens
        // for them.
        if (!acceptancePolicy.shouldReport(eventData)) return

        if (eventData.eventName.isEmpty()) {
            Log.e(
                "analyticslib",
                "Event name is not set! Set your event name. Request: $eventData"
            )
        }

        val eventName =
            if (eventData.eventName.isEmpty()) "unknown" else eventData.eventName

        amplitudeProvider
            .amplitude
            .amplitude
            .track(eventName, eventData.eventData)
    }
}
