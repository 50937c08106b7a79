/*
 * Copies the reviewer flag from each app-check value the repository emits into the analytics user
 * properties. update suspends while it collects.
 */
package com.elvalia.appchecklib

import com.elvalia.appchecklib.repository.AppCheckRepository
import net.elvalia.analyticslib.eventbox.EventBox

internal class EventUserPropertiesUpdater(
    private val appCheckImpl: AppCheckImpl
) {

    suspend fun update() {
        val repository: AppCheckRepository = appCheckImpl.repository

        repository.getAppCheckData().collect { appCheck ->

            val eventUserProperties = mutableMapOf<String, String?>()
            // The value is "true" only when the flag is exactly true; both false and null send
            // null.
            eventUserProperties["reviewer"] = if (appCheck.isUserReviewer == true) {
                "true"
            } else {
                null
            }

            // With no sender set, the throw ends the collection and propagates out of update.
            EventBox.eventSender?.setUserProperties(eventUserProperties) ?: run {
                // Throws when EventBox has no sink
                throw IllegalStateException("EventBox is not initialized: set EventBox.eventSender first.")
            }
        }
    }
}
