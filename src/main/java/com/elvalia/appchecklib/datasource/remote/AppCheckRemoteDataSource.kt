/*
 * Calls the config API with a request's fields and turns each outcome into a result value instead
 * of throwing. A successful HTTP status maps the body's data into Success. Any other status
 * becomes Failed with the raw response message. An exception from the call is wrapped in Failed.
 */
package com.elvalia.appchecklib.datasource.remote

import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteDataResponse

class AppCheckRemoteDataSource(private val api: AppCheckApiService) {

    suspend fun fetch(request: AppCheckRemoteDataRequest): AppCheckRemoteDataResult {
        return try {
            val response = api.fetchAppConfigs(
                appID = request.appID,
                appPlatform = request.appPlatform,
                appVersion = request.appVersion
            )

            if (response.isSuccessful) {
                response.body().toSuccess()
            } else {
                AppCheckRemoteDataResult.Failed(IllegalStateException(response.raw().message))
            }
        } catch (exception: Exception) {
            // Catches Exception, so in this suspend function a CancellationException is also
            // turned into Failed.
            AppCheckRemoteDataResult.Failed(exception)
        }

    }

    /** A successful answer without a body carries no data. */
    private fun AppCheckRemoteDataResponse?.toSuccess(): AppCheckRemoteDataResult.Success {
        val data = this?.data ?: return AppCheckRemoteDataResult.Success()
        return AppCheckRemoteDataResult.Success(
            data.country, data.region, data.countryLatitude, data.countryLongitude,
            data.isUserReviewer, data.forceUpdate
        )
    }
}
