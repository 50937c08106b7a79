// Stand-in for the Amplitude Android SDK (com.amplitude:analytics-android, not in the registry
// here): keeps the tracked events, the user id and the identified user properties on this device.
package com.amplitude.android

import com.amplitude.android.events.Identify
import java.util.concurrent.CopyOnWriteArrayList

class Amplitude(val apiKey: String?) {

    init {
        instances.add(this)
    }

    /** Each tracked event, in order: its name and its properties. */
    val trackedEvents = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()

    @Volatile
    var userId: String? = null
        private set

    val userProperties: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    fun track(eventType: String, eventProperties: Map<String, Any?>?) {
        trackedEvents.add(eventType to HashMap(eventProperties ?: emptyMap()))
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun identify(identify: Identify) {
        identify.unsets.forEach { userProperties.remove(it) }
        userProperties.putAll(identify.sets)
    }

    companion object {
        /** Every instance made in this process, oldest first (the SDK keeps one per api key). */
        val instances = CopyOnWriteArrayList<Amplitude>()
    }
}
