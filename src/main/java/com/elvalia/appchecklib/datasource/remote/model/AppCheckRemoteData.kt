/*
 * Config fields that Gson reads from the response's data object, with JSON keys in snake_case
 * mapped to camelCase properties.
 */
package com.elvalia.appchecklib.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class AppCheckRemoteData(
    @SerializedName("country")
    val country: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("country_latitude")
    val countryLatitude: Double?,
    @SerializedName("country_longitude")
    val countryLongitude: Double?,
    @SerializedName("is_user_reviewer")
    val isUserReviewer: Boolean?,
    @SerializedName("is_force_update_required")
    val forceUpdate: Boolean?,
)
