package com.elvalia.billinguilib.fragment.purchase;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowImpl;

import scope.ScopeUtils;

public final class PurchaseViewModel extends ViewModel {
  public final StateFlowImpl productState;
  public final kotlinx.coroutines.flow.j_2 productStateFlow;
  public final StateFlowImpl billingState;
  public final kotlinx.coroutines.flow.j_2 billingStateFlow;
  public PurchaseViewModel() {
    super();
    this.productState = kotlinx.coroutines.flow.m_2.a(new PurchaseFragmentViewState(0));
    this.productStateFlow = new kotlinx.coroutines.flow.j_2<>(this.productState);
    this.billingState = kotlinx.coroutines.flow.m_2.a(BillingState.Idle.INSTANCE);
    this.billingStateFlow = new kotlinx.coroutines.flow.j_2<>(this.billingState);
    // Called last in the constructor because the launched jobs read the state flows assigned
    // above.
    this.initialize();
  }

  public final boolean isPurchased() {
    PurchaseState localResultState = ((PurchaseFragmentViewState)this.productStateFlow.getValue()).localResultState;
    // True only while localResultState is a Loading instance. Null or any other state gives false.
    return localResultState == null || !(localResultState instanceof PurchaseState.Loading) ? false : true;
  }

  public final void initialize() {
    // Reconnect, product load and billing-availability check are each started separately in the
    // view model's scope.
    kotlinx.coroutines.e_2.b(ScopeUtils.viewModelScope(this), null, null, new PurchaseViewModel$reconnect$1(null), 3);
    kotlinx.coroutines.e_2.b(ScopeUtils.viewModelScope(this), null, null, new PurchaseViewModel$loadProduct$1(this, null), 3);
    kotlinx.coroutines.e_2.b(ScopeUtils.viewModelScope(this), null, null, new PurchaseViewModel$loadPlayBillingAvailability$1(this, null), 3);
  }
}
