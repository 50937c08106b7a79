package com.elvalia.billinguilib.fragment.purchase;

import app.productdetail.ProductDetailState;

public final class PurchaseEventKt {
  /**
   * Returns quietly unless the state is Loaded. Only a Success query result makes it throw.
   */
  public static final void failOnError(PurchaseQueryState state) {
    if(!(state instanceof PurchaseQueryState.Loaded)) {
      return;
    }
    ProductDetailState productDetailState = ((PurchaseQueryState.Loaded)state).queryResult;
    if(productDetailState instanceof ProductDetailState.Success) {
      throw null;
    }
  }
}
