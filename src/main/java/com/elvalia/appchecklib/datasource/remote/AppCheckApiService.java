/*
 * Declares one coroutine GET call for the public app config JSON, sending app id, platform and
 * version as headers; the Continuation parameter makes it a Kotlin suspend call.
 */
package com.elvalia.appchecklib.datasource.remote;

import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteDataResponse;

import http.GET;
import http.Header;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface AppCheckApiService {

    @GET("product/public/app_configs.json")
    Object fetchAppConfigs(@Header("x-app-id") String appId, @Header("x-app-platform") String appPlatform, @Header("x-app-version") Integer appVersion, Continuation<? super Response<AppCheckRemoteDataResponse>> continuation);
}
