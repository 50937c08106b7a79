/*
 * Holds the app ID and version sent to the config API, with the platform fixed to one value for
 * every instance.
 */
package com.elvalia.appchecklib.datasource.remote

data class AppCheckRemoteDataRequest(val appVersion: Int, val appID: String) {
    val appPlatform: String = "ANDROID"

    /**
     * Mixes all three fields with the usual 31 multiplier.
     */
    override fun hashCode(): Int =
        (appID.hashCode() * 31 + appPlatform.hashCode()) * 31 + appVersion.hashCode()

    override fun toString(): String =
        "AppCheckRemoteDataSourceRequest(appID=$appID, appPlatform=$appPlatform, appVersion=$appVersion)"
}
