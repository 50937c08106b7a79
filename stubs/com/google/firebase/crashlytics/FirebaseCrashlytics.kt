// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): keeps
// the non-fatal exceptions the app records on this device, where they can be read back.
package com.google.firebase.crashlytics

import java.util.concurrent.CopyOnWriteArrayList

class FirebaseCrashlytics private constructor() {

    /** Each recorded exception, oldest first. */
    val recordedExceptions = CopyOnWriteArrayList<Throwable>()

    /**
     * The exception stays in memory only, unlike Crashlytics, which sends it in reports.
     */
    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    companion object {
        private val defaultApp by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = defaultApp
    }
}
