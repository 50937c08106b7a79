/*
 * Decides whether an event may be sent by checking, in order, the length limits, then every setup
 * source snapshot, then every event condition. A length violation passes an IllegalStateException
 * to Logger.log with the holder's config and rejects the event. After that, the first source or
 * condition returning false rejects the event without any logging, and later ones are not called.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.amplitude

import acceptance.AcceptanceLoggerHolder
import net.elvalia.analyticslib.eventbox.EventCondition
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.EventSource
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

internal class AmplitudeEventReporterAcceptancePolicy(
    private val logger: AcceptanceLoggerHolder,
    private val setupConditions: List<EventSource>,
    private val eventConditions: List<EventCondition>
) : AcceptancePolicy {

    override suspend fun shouldReport(eventData: EventData): Boolean {
        val eventName = eventData.eventName
        val eventProperties: Map<String, Any?> = eventData.eventData

        // Event name, property keys and property values must stay below 1024 characters.
        val exceedsLength =
            eventName.length >= 1024 || eventProperties.map { it.key }.exceedsLength() ||
                    eventProperties.map { "${it.value}" }.exceedsLength()

        val errors = mutableListOf<String>()

        if (exceedsLength) {
            errors.add("Check you event key/value length. Make sure key/values are max 1024 character long.")
        }

        if (errors.isNotEmpty()) {
            Logger.log(logger.config, IllegalStateException("Amplitude Acceptance Policy Error! $errors "))
        }

        if (exceedsLength) return false


        setupConditions.forEach {
            if (!it.getSnapshot()) return false
        }

        eventConditions.forEach {
            if (!it.isSatisfied()) return false
        }

        return true
    }

    /**
     * True when any string reaches 1024 characters, so a string of exactly 1024 already fails.
     * Values are turned into strings first, so a null value counts as "null".
     */
    private fun List<String>.exceedsLength() = this.any { it.length >= 1024 }
}
