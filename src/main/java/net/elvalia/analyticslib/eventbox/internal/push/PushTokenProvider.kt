/*
 * Asks Firebase Messaging for the current push token, saves it through the user data source when
 * one arrives, and returns the data source's stored token stream. A failed fetch leaves the stored
 * value untouched, so callers still see the previously saved token.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

class PushTokenProvider(
    val userDataSource: UserDataSource,
) {

    suspend fun getPushToken(): Flow<String> {
        // Saving is skipped when the fetch throws or yields a null token.
        runCatching { retrievePushToken() }.getOrNull()?.token?.let {
            userDataSource.savePushToken(it)
        }
        return userDataSource.getPushToken()
    }

    data class TokenResult(val token: String?) {
        override fun toString(): String = "Result(token=$token)"
    }

    companion object {
        suspend fun retrievePushToken(): TokenResult {
            // Bridges the task's completion callback into a suspend call; an unsuccessful task or
            // an exception while requesting resolves to a null token instead of throwing.
            return suspendCancellableCoroutine { cont ->
                try {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        if (it.isSuccessful) {
                            cont.resume(TokenResult(it.result)) {}
                        } else {
                            cont.resume(TokenResult(null)) {}
                        }
                    }
                } catch (e: Exception) {
                    cont.resume(TokenResult(null)) {}
                }
                cont.invokeOnCancellation {
                }
            }
        }
    }
}
