/*
 * Writes each event the debugger policy accepts to the logger, together with the user's current
 * properties, as a three-line text block of event name, event properties and user properties.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.debugger

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporter
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

internal class DebuggerEventReporter(
    policy: DebuggerReportingPolicy,
    private val userDataSource: UserDataSource,
    private val logger: Logger
) : EventReporter {

    private val policy: AcceptancePolicy = policy

    override suspend fun report(eventRequest: EventData) {
        // Rejected events return here, before the user-properties flow is collected.
        if (!policy.shouldReport(eventRequest)) return
        // first() suspends until the flow emits once, then stops collecting.
        val userProperties = userDataSource.getUserProperties().first()
        logger.logLazy {
            "Event Name: ${eventRequest.eventName}\n" +
                    "Event Properties: ${eventRequest.eventData}\n" +
                    "User Properties: ${userProperties.properties}"
        }
    }
}
