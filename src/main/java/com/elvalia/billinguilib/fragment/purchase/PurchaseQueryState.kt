/*
 * Models a product query as either still loading or loaded with a ProductDetailState result.
 */
package com.elvalia.billinguilib.fragment.purchase

import app.productdetail.ProductDetailState

sealed class PurchaseQueryState {

    object Loading : PurchaseQueryState()

    data class Loaded(
        val queryResult: ProductDetailState
    ) : PurchaseQueryState()
}
