/*
 * Holds one static helper that reads the formatted product price out of a purchase query state,
 * falling back to an empty string at each step where data is missing.
 */
package com.elvalia.billinguilib.fragment.purchase;

import app.productdetail.ProductDetailState;

public final class PurchaseEventKt {
  /**
   * The product's formatted price once it is Loaded with a found product; "" otherwise.
   */
  public static final String failOnError(PurchaseQueryState state) {
    if(!(state instanceof PurchaseQueryState.Loaded)) {
      return "";
    }
    ProductDetailState productDetailState = ((PurchaseQueryState.Loaded)state).getQueryResult();
    // A Success state can carry null product data, and this check sends that case to the
    // empty-string fallback instead of a NullPointerException.
    if(productDetailState instanceof ProductDetailState.Success
        && ((ProductDetailState.Success) productDetailState).getProductDetailData() != null) {
      String price = ((ProductDetailState.Success) productDetailState).getProductDetailData().getProductFormattedPrice();
      return price == null ? "" : price;
    }
    return "";
  }
}
