/*
 * Mutable, app-wide billing setup: the provider list defaults to one PayBox for PRO_PRODUCT_ID,
 * and extra purchase data defaults to none.
 */
package provider

/**
 * The billing providers the subscription screen offers, first one used.
 */
sealed class BillingProvider {
    data class PayBox(val productId: String) : BillingProvider()
}

/** Extra data sent along with a purchase. */
fun interface ExtraDataProvider {
    fun getExtraData(): Map<String, String>
}

object BillingProviders {
    /** The yearly pro subscription. */
    const val PRO_PRODUCT_ID = "pro_yearly"

    /**
     * It is a var, so any code can swap the list.
     */
    var providers: List<BillingProvider> = listOf(BillingProvider.PayBox(PRO_PRODUCT_ID))

    var extraDataProvider: ExtraDataProvider = ExtraDataProvider { emptyMap() }
}
