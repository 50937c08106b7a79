/*
 * Holds an analytics event: a name, its key-value data and a separate payload map. The Builder
 * copies optional starting maps into mutable maps, which addData and addOptionalData then fill,
 * and build wraps those maps in a new EventData.
 */
package net.elvalia.analyticslib.eventbox

class EventData {

    val eventName: String
    val eventData: Map<String, Any?>
    val payload: Map<String, Any?>

    constructor(eventName: String, eventData: Map<String, Any?> = emptyMap(), payload: Map<String, Any?> = emptyMap()) {
        this.eventName = eventName
        this.eventData = eventData
        this.payload = payload
    }

    class Builder {
        private val eventName: String
        private val eventData: Map<String, Any?>
        private val payload: Map<String, Any?>

        internal val mutableData = mutableMapOf<String, Any?>()
        private val mutablePayload = mutableMapOf<String, Any?>()

        constructor(eventName: String) : this(eventName, emptyMap(), emptyMap())
        constructor(eventName: String, eventData: Map<String, Any?>, payload: Map<String, Any?>) {
            this.eventName = eventName
            this.eventData = eventData
            this.payload = payload

            mutableData.putAll(eventData)
            mutablePayload.putAll(payload)
        }

        fun addData(data: Pair<String, Any?>) {
            // A repeated key replaces the earlier value, so the last call wins.
            mutableData[data.first] = data.second
        }

        /** Adds the pair only when its value is not null. */
        fun addOptionalData(data: Pair<String, Any?>) {
            if (data.second != null) addData(data)
        }

        fun build(): EventData {
            // The builder's own maps are handed over without copying, so data added after build
            // also shows up in events already built.
            return EventData(eventName, mutableData, mutablePayload)
        }
    }
}
