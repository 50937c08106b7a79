package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.viewModelScope
import app.productdetail.ProductDetailState
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import productdetail.ProductDetailResult
import provider.BillingProvider
import provider.BillingProviders

internal fun PurchaseViewModel.loadProduct() {
    viewModelScope.launch {
        // Products are only loaded when the first configured provider is PayBox
        val payBoxProvider = BillingProviders.providers.firstOrNull() as? BillingProvider.PayBox
            ?: return@launch

        // Loading is published before the fetch. handleProductDetailState sees the result before
        // the screen state does.
        mPurchaseScreenState.update { it.copy(productListState = PurchaseQueryState.Loading) }

        val productDetailResult = PayBoxInstance.getProductDetails(payBoxProvider.productId)
        // Loaded whatever the lookup returned; a failed lookup leaves the item null, so
        // startPurchase checks both.
        val productDetailState = PurchaseQueryState.Loaded(
            ProductDetailState.Success((productDetailResult as? ProductDetailResult.Success)?.productDetailItem)
        )
        handleProductDetailState(productDetailState)
        mPurchaseScreenState.update { it.copy(productListState = productDetailState) }
    }
}
