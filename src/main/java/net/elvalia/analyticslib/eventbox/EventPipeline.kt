package net.elvalia.analyticslib.eventbox

/**
 * Accepts only the Default source, though the field is typed as any EventSource.
 */
class EventPipeline(
    source: EventSource.Default
) {

    private val source: EventSource = source
    /**
     * Typed as read-only List, so nothing can be added through these properties.
     */
    private val handlers: List<EventHandler> = mutableListOf()
    private val listeners: List<EventCondition> = mutableListOf()

    sealed class EventSource {
        class Custom : EventSource()
        class Default : EventSource()
        data class Amplitude(
            val token: String? = null
        ) : EventSource()
    }
}
