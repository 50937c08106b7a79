/*
 * Models a purchase as either in progress or completed with a PayboxResult.
 */
package com.elvalia.billinguilib.fragment.purchase

import com.elvalia.payboxlib.PayboxResult

sealed class PurchaseState {

    class Loading : PurchaseState()

    class Completed(
        purchaseResult: PayboxResult
    ) : PurchaseState()
}
