// Stand-in for Firebase Remote Config's realtime update listener (firebase-config, not served).
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

/** The keys a realtime update changed. */
class ConfigUpdate(val updatedKeys: Set<String>)

/** Removes a realtime update listener. */
fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

/**
 * Carries only a message, without the error code that Firebase's exception has.
 */
class FirebaseRemoteConfigException(message: String) : Exception(message)
