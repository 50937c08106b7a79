package com.elvalia.billinguilib.fragment.purchase

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import productdetail.ProductDetailResult
import provider.BillingProvider
import provider.BillingProviders

internal fun PurchaseViewModel.startPurchase(
    activity: Activity
) {
    viewModelScope.launch {
        // Purchases are only started when the first configured provider is PayBox
        BillingProviders.providers.firstOrNull() as? BillingProvider.PayBox ?: return@launch

        // A purchase starts only when the outer state and the inner result are both Success.
        // Otherwise the call quietly does nothing.
        val productListState = purchaseScreenState.value.productListState
        if (productListState !is ProductDetailState.Success) {
            return@launch
        }
        val productDetailResult = productListState.result
        if (productDetailResult !is ProductDetailResult.Success) {
            return@launch
        }
        val productDetailItem = productDetailResult.productDetailItem

        // The user id and extra data are read fresh for each purchase.
        val userId = PayBoxInstance.getUserId()
        val extraData = BillingProviders.extraDataProvider.getExtraData()
        val purchaseResult = PayBoxInstance.purchase(activity, productDetailItem, userId, extraData)

        // Stored as Completed whatever the purchase outcome. The wrapped result tells success from
        // failure.
        mPurchaseScreenState.update {
            it.copy(purchaseResultState = PurchaseResultState.Completed(purchaseResult))
        }
    }
}
