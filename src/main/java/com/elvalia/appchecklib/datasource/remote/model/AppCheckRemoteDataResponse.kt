package com.elvalia.appchecklib.datasource.remote.model

/**
 * Maps the top-level data key of the response body.
 */
data class AppCheckRemoteDataResponse(val data: AppCheckRemoteData)
