/*
 * Fetches the Firebase messaging token as a suspend call by turning the task's completion callback
 * into a coroutine resumption. A failed task and an exception thrown while starting the request
 * both produce a Result with a null token instead of throwing.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

internal object FirebasePushTokenProvider {

    suspend fun retrievePushToken(): Result {
        return suspendCancellableCoroutine { cont ->
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    val isSuccess = it.isSuccessful

                    if (isSuccess) {
                        cont.resume(Result(it.result)) {}
                    } else {
                        cont.resume(Result(null)) {}
                    }
                }
            } catch (ex: Exception) {
                // No token could be requested, so the caller gets an empty result
                cont.resume(Result(null)) {}
            }

            cont.invokeOnCancellation { }
        }
    }

    /**
     * Holds the token, or null when none could be obtained.
     */
    internal data class Result(
        val token: String?
    )
}
