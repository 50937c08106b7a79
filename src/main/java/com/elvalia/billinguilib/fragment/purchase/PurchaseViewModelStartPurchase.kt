package com.elvalia.billinguilib.fragment.purchase

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.productdetail.ProductDetailState
import provider.BillingProvider
import provider.BillingProviders

internal fun PurchaseViewModel.startPurchase(
    activity: Activity
) {
    viewModelScope.launch {
        // Purchases are only started when the first configured provider is PayBox
        BillingProviders.providers.firstOrNull() as? BillingProvider.PayBox ?: return@launch

        // A purchase starts only when the products are loaded and the lookup found the item.
        // Otherwise the call quietly does nothing.
        val productListState = productStateFlow.value.productListState
        if (productListState !is PurchaseQueryState.Loaded) {
            return@launch
        }
        val productDetailResult = productListState.queryResult
        if (productDetailResult !is ProductDetailState.Success) {
            return@launch
        }
        val productDetailItem = productDetailResult.productDetailData ?: return@launch

        // The user id and extra data are read fresh for each purchase.
        val userId = PayBoxInstance.getUserId()
        val extraData = BillingProviders.extraDataProvider.getExtraData()
        val purchaseResult = PayBoxInstance.purchase(activity, productDetailItem, userId, extraData)

        // Stored as Completed whatever the purchase outcome. The wrapped result tells success from
        // failure.
        mPurchaseScreenState.update {
            it.copy(purchaseResultState = PurchaseState.Completed(purchaseResult))
        }
    }
}
