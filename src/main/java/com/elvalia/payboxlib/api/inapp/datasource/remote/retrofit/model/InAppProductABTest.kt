/*
 * Holds two nullable A/B test ids, and its toString prints both under their snake_case field
 * names.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

public data class InAppProductABTest(
    val test_id: String?,
    val test_group_id: String?
) {
    override fun toString(): String {
        return "InAppProductABTest(test_id=$test_id, test_group_id=$test_group_id)"
    }
}
