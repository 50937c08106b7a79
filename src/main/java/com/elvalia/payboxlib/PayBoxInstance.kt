package com.elvalia.payboxlib

import android.app.Activity
import app.productdetail.ProductDetailItem
import billing.BillingStandIn
import common.AppGlobals
import productdetail.ProductDetailResult

/**
 * The billing facade: products, purchases and active subscriptions come from the billing service
 * (Play Billing and the PayBox server). An active subscription makes the app pro
 * ([AppGlobals.isAppPro]).
 */
public object PayBoxInstance {

    /** False when the billing service could not be reached. */
    private var isConnected = false

    public suspend fun reconnect() {
        isConnected = BillingStandIn.connect()
    }

    public suspend fun checkPlayBillingAvailability(): Boolean {
        return BillingStandIn.isBillingAvailable()
    }

    public suspend fun getProductDetails(productId: String): ProductDetailResult {
        val item = BillingStandIn.queryProduct(productId)
            ?: return ProductDetailResult.Failed(IllegalStateException("No product $productId"))
        return ProductDetailResult.Success(item)
    }

    public fun getUserId(): String = BillingStandIn.userId

    public suspend fun purchase(
        activity: Activity,
        item: ProductDetailItem,
        userId: String,
        extraData: Map<String, String>
    ): PayboxResult {
        if (!BillingStandIn.purchase(activity, item.productId!!, userId, extraData)) {
            return PayboxResult.Failed()
        }
        syncActiveSubscriptions()
        return PayboxResult.Success()
    }

    public suspend fun syncActiveSubscriptions(): SyncResult {
        val active = BillingStandIn.activeSubscriptions(getUserId())
        AppGlobals.isAppPro.value = active.isNotEmpty()
        return SyncResult.Success(active)
    }

}
