// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). The
// values the console would publish live in [serverTemplate]; fetchAndActivate copies them into the
// activated configs, setDefaultsAsync fills the in-app defaults, and update listeners are kept.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class FirebaseRemoteConfig private constructor() {

    /** Values fetched and activated; null until the first activation. */
    @Volatile
    var activatedConfigs: JSONObject? = null
        private set

    /** In-app defaults; null until setDefaultsAsync. */
    @Volatile
    var defaultConfigs: JSONObject? = null
        private set

    @Volatile
    private var fetchedConfigs: JSONObject? = null

    private val updateListeners = CopyOnWriteArraySet<ConfigUpdateListener>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaultConfigs = JSONObject(defaults.mapValues { it.value.toString() })
        return Task<Void?>().apply { setResult(null) }
    }

    /** Fetches the published template and activates it; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        // There is no network and no minimum fetch interval, unlike Firebase: each call reads
        // serverTemplate at once.
        fetchedConfigs = JSONObject(serverTemplate.toMap())
        return activate()
    }

    fun activate(): Task<Boolean> {
        val fetched = fetchedConfigs
        val changed = fetched != null && fetched.toString() != activatedConfigs?.toString()
        if (fetched != null) activatedConfigs = fetched
        return Task<Boolean>().apply { setResult(changed) }
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        // Listeners are kept but never called here, unlike Firebase, which opens a realtime
        // connection and calls onUpdate.
        updateListeners.add(listener)
        return ConfigUpdateListenerRegistration { updateListeners.remove(listener) }
    }

    companion object {
        /** The values published on the server side (what a fetch returns). */
        @JvmStatic
        val serverTemplate: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

        private val defaultApp by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultApp
    }
}
