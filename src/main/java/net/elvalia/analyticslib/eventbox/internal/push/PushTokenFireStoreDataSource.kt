/*
 * Writes a push token and a server timestamp to the Firestore document named by the user id. It
 * suspends until the write's success or failure listener resumes it, or for at most ten seconds.
 * Each outcome is timed from just before the write and logged as an analytics event with a numeric
 * state code.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import app.AppGlobals
import com.applovin.impl.sdk.c.f_2
import com.google.firebase.firestore.FieldValue
import errors.EventBoxErrors
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRecord

internal class PushTokenFireStoreDataSource() {

    /**
     * A null from withTimeoutOrNull means no listener resumed within 10,000 ms, and the elvis at
     * the end maps it to a Failure carrying an IllegalStateException.
     */
    suspend fun sendPushToken(userId: String, pushToken: String): SendResult = withTimeoutOrNull(10_000) {
        suspendCancellableCoroutine<SendResult> { continuation ->
            val timestamp = FieldValue.serverTimestamp()
            val map = hashMapOf(
                "pushToken" to pushToken,
                "timestamp" to timestamp
            )
            val startTime = System.currentTimeMillis()
            try {
                AppGlobals.firestore()
                    .pushTokens()
                    .document(userId)
                    .set(map)
                    .addOnSuccessListener {
                        val timePassed = System.currentTimeMillis() - startTime
                        logPushTokenState(1, timePassed)
                        continuation.resume(SendResult.Success())
                    }
                    .addOnFailureListener {
                        val timePassed = System.currentTimeMillis() - startTime
                        logPushTokenState(2, timePassed)
                        continuation.resume(SendResult.Failure(it))
                    }
            } catch (e: Exception) {
                // Reached when building or starting the write throws synchronously, and logged as
                // state 3, apart from state 2 for failures the task reports later.
                val timePassed = System.currentTimeMillis() - startTime
                logPushTokenState(3, timePassed)
                continuation.resume(SendResult.Failure(e))
            }

            continuation.invokeOnCancellation { }
        }
    } ?: SendResult.Failure(IllegalStateException("Fire store timeout."))

    // state: 1 = success, 2 = failure, 3 = exception while sending
    private fun logPushTokenState(state: Int, timePassed: Long) {
        val dataItems = arrayOf<Pair<String, Any>>("state" to state, "timePassed" to timePassed)
        // Without a sender nothing is logged, and EventBoxErrors.notInitialized() is called
        // instead.
        EventBox.eventSender?.let { sender ->
            val data = LinkedHashMap<String, Any?>()
            val params = f_2.q(data, emptyMap<String, Any?>(), emptyMap<String, Any?>())
            for (item in dataItems) {
                data[item.first] = item.second
            }
            sender.send(EventRecord("firestore_push_token_state", data, params))
        } ?: EventBoxErrors.notInitialized()
    }
}
