// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): hands out this
// installation's registration token, made once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val registrationToken: String by lazy {
        // Real tokens are long; two random UUIDs give a token that spans several 99-character parts.
        (UUID.randomUUID().toString() + ":" + UUID.randomUUID().toString()).repeat(3)
    }

    /**
     * Each call gives an already completed Task, and the token is new in every process, unlike
     * FCM's.
     */
    val token: Task<String>
        get() = Task<String>().apply { setResult(registrationToken) }

    companion object {
        private val registration by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = registration
    }
}
