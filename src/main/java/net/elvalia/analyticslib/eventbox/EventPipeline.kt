package net.elvalia.analyticslib.eventbox

/**
 * One reporting pipeline: its source (which analytics tools get the events), the conditions that
 * must hold for its tools to be used, and the conditions each event must meet to be reported.
 */
class EventPipeline(
    val eventSource: EventSource,
    val acceptanceRules: List<net.elvalia.analyticslib.eventbox.EventSource> = emptyList(),
    val reportingRules: List<EventCondition> = emptyList()
) {

    sealed class EventSource {
        /** Reports to Firebase Analytics. */
        interface FirebaseEventSource

        /** Reports to Amplitude. */
        interface AmplitudeEventSource

        class Custom : EventSource()
        /** The default tools: Firebase Analytics and Amplitude. */
        class Default : EventSource(), FirebaseEventSource, AmplitudeEventSource
        data class Amplitude(
            val token: String? = null
        ) : EventSource(), AmplitudeEventSource
    }
}
