/*
 * Holds four nullable subscription detail fields: source, session index, paywall id and filter.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

public data class InAppProductSubDetail(
    val source: String?,
    val session_index: Int?,
    val paywall_id: String?,
    val filter: String?
) {
    /**
     * Prints each field under its snake_case name, and any null field shows as the text null.
     */
    override fun toString(): String {
        return "InAppProductSubDetail(" +
                "source=$source, " +
                "session_index=$session_index, " +
                "paywall_id=$paywall_id, " +
                "filter=$filter" +
                ")"
    }
}
