/*
 * Retrofit turns the method into one GET per call. Because it returns a Response, an HTTP error
 * status comes back inside the Response instead of being thrown, so callers check it before
 * reading the body.
 */
package com.elvalia.appchecklib.datasource.remote

import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface AppCheckApiService {

    /**
     * Retrofit suspend call. App id, platform and version go as request headers, not query
     * parameters.
     */
    @GET("product/public/app_configs.json")
    suspend fun fetchAppConfigs(
        @Header("x-app-id") appID: String,
        @Header("x-app-platform") appPlatform: String,
        @Header("x-app-version") appVersion: Int
    ): Response<AppCheckRemoteDataResponse>
}
