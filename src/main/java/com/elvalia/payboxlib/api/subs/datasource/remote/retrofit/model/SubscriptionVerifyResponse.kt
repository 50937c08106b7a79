/*
 * Response wrapper whose only field is a nullable verify payload.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.retrofit.model

import androidx.annotation.Keep

@Keep
internal data class SubscriptionVerifyResponse(
    val data: SubscriptionVerifyResponseData?
)
