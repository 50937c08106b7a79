/*
 * Builds the library's object graph and starts its background work. A Retrofit client over OkHttp
 * feeds the remote data source, and a DataStore-backed local data source sits beside it. Both go
 * into one repository that shares this class's coroutine scope, config and error callback. Once
 * construction finishes, init starts the repository's existing-data step and then launches the two
 * updaters.
 */
package com.elvalia.appchecklib

import android.content.Context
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
import retrofit2.converter.gson.GsonConverterFactory

internal class AppCheckImpl(
    appContext: Context,
    appCheckConfig: AppCheckConfig,
    appCheckErrorCallBack: (Throwable) -> Unit,
    isFirebaseCrashlyticsAvailable: Boolean
) : AppCheck {

    /**
     * One Job on the IO dispatcher parents the repository's coroutines and both updater launches.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Retrofit rejects a baseUrl whose path does not end in '/', so appCheckConfig.baseUrl must
     * end with one; connect, read and write each time out after one minute.
     */
    private val api: AppCheckApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl(appCheckConfig.baseUrl)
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
                            // Full request and response bodies are logged only when the host app
                            // is built debuggable; otherwise nothing is logged.
                            level = if (appContext.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0) {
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
    /**
     * Declared before init, so it is fully built when init uses it and when the updaters reach it
     * through this@AppCheckImpl.
     */
    val repository = AppCheckRepository(
        coroutineScope = scope,
        appCheckRemoteDataSource = appCheckRemoteDataSource,
        appCheckLocalDataSource = appCheckLocalDataSource,


        appCheckConfig = appCheckConfig,
        isFirebaseCrashlyticsAvailable = isFirebaseCrashlyticsAvailable,
        appCheckErrorCallBack = appCheckErrorCallBack
    )

    init {
        // Called before either launch, so whatever it starts is started first.
        repository.getExistingAppCheckDataStore()

        // The updaters run as separate coroutines, so neither waits for the other and their order
        // is not fixed.
        scope.launch {
            EventUserPropertiesUpdater(this@AppCheckImpl).update()
        }
        scope.launch {
            UserReviewerValueUpdater(this@AppCheckImpl).update()
        }
    }
}
