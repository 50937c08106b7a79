/*
 * getExistingAppCheckDataStore starts a coroutine that reads one snapshot from the local store and
 * publishes it into a StateFlow. When the data is due, the coroutine fetches from the remote
 * source, saves the answer with the current time and version code, and publishes the saved copy.
 * getAppCheckData lets callers collect that StateFlow without its initial null, so a collector
 * waits until the first publish and then sees each later one. A Failed result leaves the published
 * data unchanged, and it reaches the error callback only when Crashlytics is available.
 */
package com.elvalia.appchecklib.repository

import com.elvalia.appchecklib.AppCheckConfig
import com.elvalia.appchecklib.AppCheckData
import com.elvalia.appchecklib.datasource.local.AppCheckLocalData
import com.elvalia.appchecklib.datasource.local.AppCheckLocalDataSource
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataRequest
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataResult
import com.elvalia.appchecklib.datasource.remote.AppCheckRemoteDataSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps the app check data: the stored copy is published at once, and it is fetched again from the
 * server when there is none, when the app version changed, or when it is older than a day.
 */
internal class AppCheckRepository(
    private val coroutineScope: CoroutineScope,
    private val appCheckRemoteDataSource: AppCheckRemoteDataSource,
    private val appCheckLocalDataSource: AppCheckLocalDataSource,
    private val appCheckConfig: AppCheckConfig,
    private val isFirebaseCrashlyticsAvailable: Boolean,
    private val appCheckErrorCallBack: (Throwable) -> Unit
) {
    /**
     * Null only until the first publish. A StateFlow keeps just the latest value, so a late
     * collector gets the newest data and not the history.
     */
    private val appCheckData = MutableStateFlow<AppCheckData?>(null)

    /** Stored or fetched data, once there is any. */
    fun getAppCheckData(): Flow<AppCheckData> = appCheckData.filterNotNull()

    /** Publishes the stored data, then refreshes it from the server when it is due. */
    fun getExistingAppCheckDataStore() {
        // Each call launches its own coroutine, so two quick calls can both find the data due and
        // both fetch.
        coroutineScope.launch {
            // first() reads a single snapshot of the store; later changes to it are not followed
            // here, only through the publishes below.
            val local = appCheckLocalDataSource.appCheckData.first()
            // A stored copy without updatedAt was never saved by a fetch, so it is not published
            // and collectors wait for the server.
            if (local.updatedAt != null) appCheckData.value = local.toAppCheckData()

            // Worked cases: a copy saved under version code 41 while the app is at 42 is due. A
            // copy from the same version saved 25 hours ago passes the 24-hour limit and is due.
            // One that is 23 hours old is not.
            val isDue = local.updatedAt == null ||
                local.versionCode != appCheckConfig.appVersionCode ||
                System.currentTimeMillis() - local.updatedAt > TimeUnit.DAYS.toMillis(1)
            if (!isDue) return@launch

            val request = AppCheckRemoteDataRequest(appCheckConfig.appVersionCode, appCheckConfig.appId)
            // On Failed, the copy published earlier, if any, stays in place, so collectors keep
            // the older data.
            when (val result = appCheckRemoteDataSource.fetch(request)) {
                is AppCheckRemoteDataResult.Success -> {
                    // The value the store returns is what gets published, so the flow shows what
                    // was actually saved.
                    val saved = appCheckLocalDataSource.saveAppCheckData(
                        AppCheckLocalData(
                            result.country, result.region, result.countryLatitude,
                            result.countryLongitude, result.isUserReviewer, result.forceUpdate,
                            System.currentTimeMillis(), appCheckConfig.appVersionCode
                        )
                    )
                    appCheckData.value = saved.toAppCheckData()
                }
                is AppCheckRemoteDataResult.Failed ->
                    if (isFirebaseCrashlyticsAvailable) appCheckErrorCallBack(result.throwable)
            }
        }
    }

    /**
     * appId comes from the current config and not from storage, while updatedAt and versionCode
     * are the stored values.
     */
    private fun AppCheckLocalData.toAppCheckData() = AppCheckData(
        country, region, countryLatitude, countryLongitude, isUserReviewer, forceUpdate,
        appCheckConfig.appId, updatedAt, versionCode
    )
}
