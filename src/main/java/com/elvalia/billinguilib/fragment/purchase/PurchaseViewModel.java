/*
 * Keeps the purchase screen state and the billing state in MutableStateFlows and exposes them
 * read-only through asStateFlow. The constructor seeds an empty view state and Idle billing, then
 * calls initialize, which hands this view model to three helpers that reconnect billing, load the
 * product and check billing availability. Later updates replace the screen state with copies.
 */
package com.elvalia.billinguilib.fragment.purchase;

import androidx.lifecycle.ViewModel;

import app.productdetail.ProductDetailItem;
import app.productdetail.ProductDetailState;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PurchaseViewModel extends ViewModel {
  public final MutableStateFlow<PurchaseFragmentViewState> mPurchaseScreenState;
  public final StateFlow<PurchaseFragmentViewState> productStateFlow;
  public final MutableStateFlow<BillingState> mBillingState;
  public final StateFlow<BillingState> billingStateFlow;
  public PurchaseViewModel() {
    super();
    this.mPurchaseScreenState = StateFlowKt.MutableStateFlow(new PurchaseFragmentViewState(null, null, false, false));
    this.productStateFlow = FlowKt.asStateFlow(this.mPurchaseScreenState);
    this.mBillingState = StateFlowKt.MutableStateFlow(BillingState.Idle.INSTANCE);
    this.billingStateFlow = FlowKt.asStateFlow(this.mBillingState);
    // Runs last because the helpers receive this and may read or write all four flows, which must
    // already be assigned.
    this.initialize();
  }

  public final boolean isPurchased() {
    PurchaseState localResultState = ((PurchaseFragmentViewState)this.productStateFlow.getValue()).getPurchaseResultState();
    // True only while the purchase result is Loading. A null result or any other state gives
    // false.
    return localResultState == null || !(localResultState instanceof PurchaseState.Loading) ? false : true;
  }

  /**
   * A loaded product with free-trial days offers the free trial.
   */
  public final void handleProductDetailState(PurchaseQueryState state) {
    if (state instanceof PurchaseQueryState.Loaded
        && ((PurchaseQueryState.Loaded) state).getQueryResult() instanceof ProductDetailState.Success) {
      ProductDetailItem item = ((ProductDetailState.Success) ((PurchaseQueryState.Loaded) state).getQueryResult()).getProductDetailData();
      PurchaseFragmentViewState current = this.mPurchaseScreenState.getValue();
      // The copy keeps the first three fields and replaces only the free-trial flag. Example: 7
      // trial days gives true, while 0 days or a null item gives false. States that are not Loaded
      // with Success leave the flow untouched.
      this.mPurchaseScreenState.setValue(current.copy(current.getProductListState(), current.getPurchaseResultState(),
          current.isBillingUnavailable(), item != null && item.getFreeTrialDays() > 0));
    }
  }

  public final void initialize() {
    // Order: reconnect first, then load the product, then query billing availability.
    PurchaseViewModelReconnectKt.reconnect(this);
    PurchaseViewModelLoadProductKt.loadProduct(this);
    PurchaseViewModelLoadPlayBillingAvailabilityKt.loadPlayBillingAvailability(this);
  }
}
