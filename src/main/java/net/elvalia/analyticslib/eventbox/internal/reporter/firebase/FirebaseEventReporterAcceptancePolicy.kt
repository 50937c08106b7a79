/*
 * Decides whether an event may go to Firebase by checking its name and attribute keys against
 * reserved keys, reserved prefixes and a key pattern, and its attributes against a count limit and
 * a value-length limit. Every failed rule is logged together through the configured logger. Only
 * an event that passes all checks then goes on to the setup sources and event conditions, and each
 * of those must hold for it to be reported.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter.firebase

import firebase.FirebaseConfig
import firebase.FirebaseReservedKeys
import net.elvalia.analyticslib.eventbox.EventCondition
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.EventSource
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.AcceptancePolicy

internal class FirebaseEventReporterAcceptancePolicy(
  private val config: FirebaseConfig,
  private val setupConditions: List<EventSource>,
  private val eventConditions: List<EventCondition>
) : AcceptancePolicy {

  override suspend fun shouldReport(eventData: EventData): Boolean {
    // Firebase limits: reserved names and prefixes, key format, 25 attributes, 100-char values

    val isReservedEventName = FirebaseReservedKeys.reservedKeys.contains(eventData.eventName)
        || eventData.eventData.keys.any { FirebaseReservedKeys.reservedKeys.contains(it) }

    val prefixes = listOf("firebase_", "ga_", "google_")

    val isReservedEventPrefix = prefixes.any {
      eventData.eventName.startsWith(it)
    } || eventData.eventData.keys.any { key ->
      prefixes.any { key.startsWith(it) }
    }

    // Requires a letter followed by 1 to 39 letters, digits or underscores, so keys are 2 to 40
    // characters long: "a1" passes, while "a" and "1a" fail.
    val keyRegex = "^[a-zA-Z][a-zA-Z0-9_]{1,39}\$".toRegex()

    val isEventNameValid = keyRegex.matches(eventData.eventName) &&
        eventData.eventData.keys.all { keyRegex.matches(it) }

    // A map with exactly 25 attributes still passes; 26 fails.
    val isEventAttributesExceeded = eventData.eventData.size > 25

    // Each value is measured by its toString() text, so numbers are counted by their digit length.
    val isParamValueExceeded = eventData.eventData.any { it.value.toString().length > 100 }

    val errorReasons = arrayListOf<String>()

    if (isReservedEventName) {
      errorReasons.add("Check you event attributes doesn't include reserved keys.")
    }

    if (isReservedEventPrefix) {
      errorReasons.add("Check you event attributes doesn't start with reserved prefix.")
    }

    if (isEventAttributesExceeded) {
      errorReasons.add("Check you event property count. Max 25 property is allowed.")
    }

    if (isParamValueExceeded) {
      errorReasons.add("Check you event param value. Param values can be up to 100 characters long.")
    }

    if (isEventNameValid.not()) {
      errorReasons.add("Check you event key name. It should start with lowercase alphabetic, should contain only '_' as special char and should be between 3-40 character long.")
    }


    // The failures are only logged here, never thrown.
    if(errorReasons.isNotEmpty()) {
      Logger.logIllegalState(
        config.logger,
        IllegalStateException("Firebase Acceptance Policy Error! $errorReasons ")
      )
    }


    return when {
      isReservedEventName -> false
      isReservedEventPrefix -> false
      isEventAttributesExceeded -> false
      isParamValueExceeded -> false
      isEventNameValid.not() -> false
      else -> {
        // This is reached only after validation passes, and any() stops at the first failing
        // source.
        if (setupConditions.any { it.getSnapshot().not() }) {
          return false
        }
        if (eventConditions.any { it.isSatisfied().not() }) {
          return false
        }
        return true
      }
    }
  }
}
