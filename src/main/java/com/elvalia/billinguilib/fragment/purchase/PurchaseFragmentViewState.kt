/*
 * Holds purchase screen state and maps it to a View visibility constant.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.view.View

data class PurchaseFragmentViewState(
    val productListState: PurchaseQueryState? = null,
    val purchaseResultState: PurchaseState? = null,
    val isBillingUnavailable: Boolean = false,
    val hasFreeTrial: Boolean = false
) {

    /**
     * isBillingUnavailable is checked first, so it wins: Loaded with billing unavailable gives
     * GONE. A null productListState gives VISIBLE.
     */
    fun getVisibility() : Int {
        return when {
            isBillingUnavailable -> View.GONE
            productListState is PurchaseQueryState.Loading -> View.GONE
            productListState is PurchaseQueryState.Loaded -> View.VISIBLE
            else -> View.VISIBLE
        }
    }
}
