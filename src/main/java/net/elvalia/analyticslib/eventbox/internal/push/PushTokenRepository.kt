/*
 * Keeps the device's push token in step with the current user. Each sync() call cancels any sync
 * still running and launches a new one on an IO scope. That sync reads the user ID and the
 * Firebase token and compares them with the last pair saved in a DataStore record that all syncs
 * share. While legacyStoreEnabled is false, it only logs the token as an analytics event and saves
 * it locally. Otherwise it PUTs the token to the backend through Retrofit and saves whether the
 * send succeeded.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import androidx.datastore.dataStore
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import okhttp3.OkHttpClient
import request.RegisterDeviceRequest
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

// One DataStore per file and process, as DataStore requires.
private val Context.pushTokenDataStore by dataStore("push_token_sent_data.json", serializer = lazy { PushTokenSentDataSerializer() }.value)

internal class PushTokenRepository(
    private val appContext: Context,
    private val environmentConfig: EnvironmentConfig,
    private val userDataSource: UserDataSource,
    private val firebaseTokenProvider: FirebasePushTokenProvider,
) {

    // when false, the token is only logged and stored locally, not sent to the backend
    private val legacyStoreEnabled = false

    // The SupervisorJob keeps the scope usable after a failed sync, so later sync() calls can
    // still launch.
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Holds the latest launch so that the next sync() can cancel it.
    private var syncJob: Job? = null

    private suspend fun syncPushToken(pushTokenRepository: PushTokenRepository) {
        val userId = pushTokenRepository.userDataSource.getUserID().first()
        // Any failure while fetching the token becomes null. A null or empty token then ends the
        // sync without touching the stored record.
        val pushToken = runCatching { pushTokenRepository.firebaseTokenProvider.retrievePushToken() }.getOrNull()?.token

        if (pushToken.isNullOrEmpty())
            return

        if (!pushTokenRepository.legacyStoreEnabled) {

            val localPushTokenData = pushTokenRepository.appContext.pushTokenDataStore.data.first()

            //user id changed but push token same, don't log
            if (!(localPushTokenData.userId != userId && localPushTokenData.pushToken == pushToken)) {

                // Skipped only when the user changed but the token did not. For example, with (A,
                // T) stored and (B, T) now, nothing is logged and the record keeps user A.
                logPushTokenParts(pushToken)

                // Saved as not sent, since this branch never calls the backend.
                pushTokenRepository.appContext.pushTokenDataStore.updateData {
                    PushTokenData(userId, pushToken, isSentToBackend = false)
                }
            }

            return
        }

        val oldLocalPushTokenData = pushTokenRepository.appContext.pushTokenDataStore.data.first()

        //already sent for this user and token, don't send
        if (oldLocalPushTokenData.userId == userId && oldLocalPushTokenData.pushToken == pushToken && oldLocalPushTokenData.isSentToBackend)
            // Returns only when user, token and sent flag all match. A record saved after a failed
            // send is tried again on the next sync.
            return

        logPushTokenParts(pushToken)

        //send to backend
        pushTokenRepository.sendToBackend(userId, pushToken) { isSuccess ->
            //save local
            pushTokenRepository.appContext.pushTokenDataStore.updateData {
                // Runs after the request finishes and records its outcome, so the skip check above
                // sees it next time.
                PushTokenData(userId, pushToken, isSentToBackend = isSuccess)
            }
        }
    }

    private fun logPushTokenParts(pushToken: String) {
        if (pushToken.isNotEmpty()) {
            // Splits the token into 99-character chunks keyed part1, part2 and so on. A
            // 250-character token gives part1 and part2 of 99 characters each and part3 of 52.
            val parts = pushToken.chunked(99).mapIndexed { index: Int, str: String ->
                "part" + (index + 1) to str
            }.toMap()
            EventBox.sendEvent(EventData("fcm_token", parts))
        }
    }

    // Built on first use, so nothing is created until a send happens.
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private interface PushTokenApi {

        @PUT("/company/user-devices")
        suspend fun registerDevice(
            @Header("x-api-key") xApiKey: String,
            @Body registerDeviceRequest: RegisterDeviceRequest
        ): Response<Any>
    }

    // The base URL is fixed by isDebug the first time this is accessed.
    private val pushTokenApiService: PushTokenApi by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(if (environmentConfig.isDebug) "https://events-api-dev.eventbox.example" else "https://events-api.eventbox.example")
            .client(okHttpClient)
            .build()
            .create<PushTokenApi>(PushTokenApi::class.java)
    }

    // request(PUT)
    private suspend fun sendToBackend(userId: String, pushToken: String, callback: suspend (Boolean) -> Unit) {
        try {
            val registerDeviceRequest = RegisterDeviceRequest(
                userId = userId,
                fcmToken = pushToken,
                bundleId = appContext.packageName
            )

            val xApiKey = if (environmentConfig.isDebug) "YOUR_DEV_API_KEY" else "YOUR_PROD_API_KEY"

            val response = pushTokenApiService.registerDevice(xApiKey, registerDeviceRequest)
            if (!response.isSuccessful) {
                // reads and closes the error body
                runCatching { response.errorBody()?.string() }.getOrNull()
            }

            callback.invoke(response.isSuccessful)
        } catch (e: Exception) {
            // Any exception, including network errors, counts as a failed send, so the record is
            // saved as unsent.
            callback.invoke(false)
        }
    }

    fun sync() {
        // Cancelling leaves only the newest sync running. A cancelled sync may already have
        // written to the store.
        syncJob?.cancel()
        syncJob = coroutineScope.launch {
            syncPushToken(this@PushTokenRepository)
        }
    }
}
