/*
 * Outcome of one config fetch: either the decoded fields, each null when absent, or the throwable
 * that stopped the call.
 */
package com.elvalia.appchecklib.datasource.remote

sealed class AppCheckRemoteDataResult {

    /**
     * Every field defaults to null, so Success() means a reply with no data.
     */
    data class Success(
        val country: String? = null,
        val region: String? = null,
        val countryLatitude: Double? = null,
        val countryLongitude: Double? = null,
        val isUserReviewer: Boolean? = null,
        val forceUpdate: Boolean? = null
    ) : AppCheckRemoteDataResult()

    data class Failed(val throwable: Throwable) : AppCheckRemoteDataResult()
}
