/*
 * Writes into a preferences edit which user ID and push token were last sent and when, taking the
 * time from the system clock at invocation.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateSentPreferences(
    private val userID: String,
    private val pushToken: String,
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        val currentTimeMillis = System.currentTimeMillis()
        preferences[PushTokenKeys.latestTimeSent] = currentTimeMillis
        preferences[PushTokenKeys.latestUserIdSent] = userID
        preferences[PushTokenKeys.latestTokenSent] = pushToken
    }
}
