/*
 * Either Success with the ProductDetailItem or Failed with its Throwable; because the class is
 * sealed, a when over it is exhaustive.
 */
package productdetail

import app.productdetail.ProductDetailItem

/**
 * Outcome of a product lookup in the billing service.
 */
sealed class ProductDetailResult {
    data class Success(val productDetailItem: ProductDetailItem) : ProductDetailResult()

    data class Failed(val throwable: Throwable) : ProductDetailResult()
}
