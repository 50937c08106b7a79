/*
 * Holds nullable in-use, remaining and total credit counts.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

public data class InAppProductCreditStatus(
    val in_use: Int?,
    val remaining: Int?,
    val total: Int?
)
