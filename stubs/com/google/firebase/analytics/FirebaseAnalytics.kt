// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): keeps the
// logged events, the user id and the user properties on this device, where they can be read back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** Each logged event, in order: its name and its parameters. */
    val loggedEvents = CopyOnWriteArrayList<Pair<String, Bundle>>()

    @Volatile
    var userId: String? = null
        private set

    val userProperties: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Only keeps a copy here, without Firebase's checks on names and parameters, and uploads
     * nothing.
     */
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to Bundle(params ?: Bundle()))
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
