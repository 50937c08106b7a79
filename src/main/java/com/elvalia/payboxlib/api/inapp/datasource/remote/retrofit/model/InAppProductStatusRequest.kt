/*
 * Carries three non-null strings for a product status request, which Gson writes under the
 * snake_case keys set by @SerializedName.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import com.google.gson.annotations.SerializedName

public class InAppProductStatusRequest(
    @field:SerializedName("invoice_token")
    val invoiceToken: String,
    @field:SerializedName("app_platform")
    val appPlatform: String,
    @field:SerializedName("app_id")
    val appId: String
)
