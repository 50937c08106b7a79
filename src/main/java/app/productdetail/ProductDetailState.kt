/*
 * The only state is Success, and its item may be null.
 */
package app.productdetail

sealed class ProductDetailState {
    data class Success(
        val productDetailData: ProductDetailItem?
    ) : ProductDetailState()
}
