package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

import c9.b_2

/**
 * Plain class, not data: no generated equals, hashCode or toString.
 */
public class InAppProductStatusRequest(
    @field:b_2("invoice_token")
    val invoiceToken: String,
    @field:b_2("app_platform")
    val appPlatform: String,
    @field:b_2("app_id")
    val appId: String
)
