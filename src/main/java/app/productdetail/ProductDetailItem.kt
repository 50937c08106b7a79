/*
 * Holds one product's details as immutable values: identifiers, texts, price in micros and as
 * strings, trial days, period and raw data.
 */
package app.productdetail

data class ProductDetailItem(
    val productId: String?,
    val productType: String?,
    val productDescription: String?,
    val productTitle: String?,
    val productName: String?,

    val priceAmountMicros: Long,
    val priceAmount: String?,
    val priceCurrency: String?,
    val productFormattedPrice: String?,

    val freeTrialDays: Int,

    val productRawData: String?,

    val subscriptionPeriod: String?
)
