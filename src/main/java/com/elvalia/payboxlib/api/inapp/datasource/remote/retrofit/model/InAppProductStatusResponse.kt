/*
 * Holds the nullable user, invoice token, transaction and product ids for a product status, plus
 * an optional credit breakdown.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

public data class InAppProductStatusResponse(
    val user_id: String?,
    val invoice_token: String?,
    val transaction_id: String?,
    val product_id: String?,
    val credit: InAppProductCreditStatus?
) {
    /**
     * A null credit prints as null; otherwise the credit's own toString text is nested inside.
     */
    override fun toString(): String {
        return "InAppProductStatusResponse(" +
                "user_id=$user_id, " +
                "invoice_token=$invoice_token, " +
                "transaction_id=$transaction_id, " +
                "product_id=$product_id, " +
                "credit=$credit" +
                ")"
    }
}
