package com.elvalia.appchecklib

import android.content.Context
import androidx.lifecycle.l0_2
import com.bumptech.glide.manager.j_2
import com.google.android.gms.internal.consent_sdk.d_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.gson.Gson
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckApiService
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import com.elvalia.appchecklib.repository.AppCheckRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.network.GsonConverterFactory

/**
 * Wires the remote API, local store and other sources into one AppCheckRepository and starts its
 * background work when the object is created.
 */
internal class AppCheckImpl(
    appContext: Context,
    appCheckConfig: AppCheckConfig,
    appCheckErrorCallBack: (Throwable) -> Unit,
    isFirebaseCrashlyticsAvailable: Boolean
) : AppCheck {

    /**
     * A plain Job, not a SupervisorJob, so an uncaught failure in one launched child cancels the
     * scope and its other children.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Connect, read and write timeouts are one minute each.
     */
    private val api: AppCheckApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl(if (l0_2.f.isDebug) "https://dev-cdn.appcheck.example/" else "https://cdn.appcheck.example/")
        .client(
            OkHttpClient.Builder()
                .connectTimeout(
                    1L,
                    TimeUnit.MINUTES
                )
                .readTimeout(
                    1L,
                    TimeUnit.MINUTES
                )
                .writeTimeout(
                    1L,
                    TimeUnit.MINUTES
                )
                .addInterceptor(
                    HttpLoggingInterceptor()
                        .apply {
                            // Full request and response bodies are logged only in debug builds.
                            // Other builds log nothing.
                            level = if (l0_2.f.isDebug) {
                                HttpLoggingInterceptor.Level.BODY
                            } else {
                                HttpLoggingInterceptor.Level.NONE
                            }
                        }
                ).build()
        ).build()
        .create(AppCheckApiService::class.java)


    private val appCheckRemoteDataSource = AppCheckRemoteDataSource(api)
    private val appCheckLocalDataSource = AppCheckLocalDataSource(appContext)
    private val reviewerSource = f5_2(appContext)
    private val countrySource = d_2(7)
    private val appCheckHelper = j_2(6)
    private val appCheckRepository = AppCheckRepository(
        coroutineScope = scope,
        appCheckRemoteDataSource = appCheckRemoteDataSource,
        appCheckLocalDataSource = appCheckLocalDataSource,


        appCheckConfig = appCheckConfig,
        isFirebaseCrashlyticsAvailable = isFirebaseCrashlyticsAvailable,
        reviewerSource = reviewerSource,
        countrySource = countrySource,
        appCheckErrorCallBack = appCheckErrorCallBack
    )

    init {
        // Runs on the constructing thread before either background update below is launched.
        appCheckRepository.getExistingAppCheckDataStore()

        // The two updates are launched separately so they run concurrently on the IO dispatcher.
        scope.launch {
            appCheckRepository.updateEventUserProperties()
        }
        scope.launch {
            appCheckRepository.updateUserReviewerValue()
        }
    }
}
