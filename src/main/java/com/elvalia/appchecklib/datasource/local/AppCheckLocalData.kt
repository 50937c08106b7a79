/*
 * Persisted app-check state stored as JSON; every field defaults to null, so an empty object
 * decodes and stands for nothing stored.
 */
package com.elvalia.appchecklib.datasource.local

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AppCheckLocalData(
    val country: String? = null,
    val region: String? = null,
    val countryLatitude: Double? = null,
    val countryLongitude: Double? = null,
    val isUserReviewer: Boolean? = null,
    val forceUpdate: Boolean? = null,
    val updatedAt: Long? = null,
    val versionCode: Int? = null
)
