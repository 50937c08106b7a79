// Stand-in for the Amplitude Android SDK's Identify (com.amplitude:analytics-android): the user
// property operations of one identify call.
package com.amplitude.android.events

class Identify {
    val sets = LinkedHashMap<String, Any>()
    val unsets = LinkedHashSet<String>()

    fun set(property: String, value: Any): Identify {
        // A later operation on a property replaces an earlier one here; the SDK ignores the later
        // operation.
        sets[property] = value
        unsets.remove(property)
        return this
    }

    fun unset(property: String): Identify {
        unsets.add(property)
        sets.remove(property)
        return this
    }
}
