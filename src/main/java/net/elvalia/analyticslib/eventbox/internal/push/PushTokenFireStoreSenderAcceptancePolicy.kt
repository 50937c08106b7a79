/*
 * Decides whether to send a push token, using the config switch and interval plus the last sent
 * time, token and user id read from PushTokenStore.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.coroutines.flow.first

class PushTokenFireStoreSenderAcceptancePolicy internal constructor(
    private val dataStore: PushTokenStore,
    private val pushTokenConfig: PushTokenConfig
) {

    suspend fun accept(userId: String, pushToken: String): Boolean {
        // A disabled config rejects everything. Past the interval, a token is resent even if it is
        // unchanged. Otherwise only a changed token or user id allows a send. Empty tokens never
        // pass.
        return when {
            !pushTokenConfig.enabled -> false
            isExceedInterval() -> {
                pushToken.isNotEmpty()
            }

            isPushTokenStale(pushToken) || isUserIDStale(userId) -> {
                pushToken.isNotEmpty()
            }

            else -> false
        }
    }

    private suspend fun isExceedInterval(): Boolean {
        return dataStore.getLatestTimeSent().first()
            .let { System.currentTimeMillis() - it > pushTokenConfig.interval }
    }

    private suspend fun isPushTokenStale(pushToken: String): Boolean {
        return pushToken != dataStore.getLatestTokenSent().first()
    }

    private suspend fun isUserIDStale(userId: String): Boolean {
        return userId != dataStore.getLatestUserIDSent().first()
    }
}
