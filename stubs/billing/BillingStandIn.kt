// Stand-in for Play Billing and the PayBox server: products come from stubs/billing/products.json;
// a purchase answers unpaid (nothing is charged, no subscription) unless a test has itself
// approved the payment with approvePayment; only approved purchases become active subscriptions.
package billing

import android.app.Activity
import app.productdetail.ProductDetailItem
import com.google.gson.Gson
import java.io.File
import java.util.UUID

object BillingStandIn {
    private val productsFile = File("stubs/billing/products.json")
    private val approvedPayments = mutableSetOf<String>()
    private val activeSubscriptions = mutableMapOf<String, MutableList<String>>()

    val userId: String = UUID.randomUUID().toString()

    /**
     * Always true here, whereas a Play Billing connection can fail or drop.
     */
    fun connect(): Boolean = true

    fun isBillingAvailable(): Boolean = true

    fun queryProduct(productId: String): ProductDetailItem? {
        if (!productsFile.isFile) return null
        val products = Gson().fromJson(productsFile.readText(), Array<ProductDetailItem>::class.java)
        return products.firstOrNull { it.productId == productId }
    }

    /** Runs the payment: paid only if a test approved this product's payment. */
    @Synchronized
    fun purchase(activity: Activity, productId: String, userId: String, extraData: Map<String, String>): Boolean {
        // The activity and extraData are unused and no purchase screen opens, unlike Play Billing,
        // which launches its billing flow on the activity.
        if (!approvedPayments.remove(productId)) return false
        activeSubscriptions.getOrPut(userId) { mutableListOf() }.add(productId)
        return true
    }

    @Synchronized
    fun activeSubscriptions(userId: String): List<String> = activeSubscriptions[userId].orEmpty().toList()

    /** A test's own call: the user pays for the next purchase of [productId]. */
    @Synchronized
    fun approvePayment(productId: String) {
        approvedPayments.add(productId)
    }

    /** A test's own call: forget approvals and subscriptions. */
    @Synchronized
    fun reset() {
        approvedPayments.clear()
        activeSubscriptions.clear()
    }
}
