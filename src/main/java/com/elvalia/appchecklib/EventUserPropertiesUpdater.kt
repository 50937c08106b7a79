package com.elvalia.appchecklib

import androidx.activity.s_2
import com.google.android.gms.internal.measurement.w4_2
import com.elvalia.appchecklib.repository.AppCheckRepository
import net.elvalia.analyticslib.eventbox.EventBox

internal class EventUserPropertiesUpdater(
    private val appCheckImpl: AppCheckImpl
) {

    /**
     * Copies the stored reviewer flag into the event user properties.
     */
    suspend fun update() {
        val repository: AppCheckRepository = appCheckImpl.repository

        w4_2.g(repository.getAppCheckData()) { appCheck ->

            val eventUserProperties = mutableMapOf<String, String?>()
            // Non-reviewers, including a null flag, get null rather than "false".
            eventUserProperties["reviewer"] = if (appCheck.isUserReviewer == true) {
                "true"
            } else {
                null
            }

            EventBox.eventSink?.setUserProperties(eventUserProperties) ?: run {
                // Throws when EventBox has no sink
                s_2.b()
                throw NullPointerException()
            }
        }
    }
}
