package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.BillingProvider
import provider.BillingProviders

internal fun PurchaseViewModel.loadProduct() {
    viewModelScope.launch {
        // Products are only loaded when the first configured provider is PayBox
        val payBoxProvider = BillingProviders.providers.firstOrNull() as? BillingProvider.PayBox
            ?: return@launch

        // Loading is published before the fetch. handleProductDetailState sees the result before
        // the screen state does.
        mPurchaseScreenState.update { it.copy(productListState = ProductDetailState.Loading) }

        val productDetailResult = PayBoxInstance.getProductDetails(payBoxProvider.productId)
        // Wrapped in Success whatever the lookup returned. The inner ProductDetailResult carries
        // the real outcome, so startPurchase checks both.
        val productDetailState = ProductDetailState.Success(productDetailResult)
        handleProductDetailState(productDetailState)
        mPurchaseScreenState.update { it.copy(productListState = productDetailState) }
    }
}
