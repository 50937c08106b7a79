/*
 * Accepts or rejects every event for the debugger reporter by the settings' debug mode flag alone,
 * ignoring the event's own contents.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import analytics.EventSenderSettings
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

internal class DebuggerReportingPolicy(
    private val loggerConfig: EventSenderSettings
) : AcceptancePolicy {
    override suspend fun shouldReport(eventData: EventData): Boolean {
        return loggerConfig.debugMode
    }
}
