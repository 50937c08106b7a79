/*
 * Wraps one InAppProductStatusResponse in a single data field declared non-null.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

public data class InAppProductStatusDataResponse(
    val data: InAppProductStatusResponse
)
