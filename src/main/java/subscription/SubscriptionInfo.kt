/*
 * Process-wide mutable state; both values stay null until something assigns them.
 */
package subscription

/**
 * Where the subscription screen was opened from and for which item; SubscriptionFragment sets
 * both before PurchaseFragment reads them.
 */
object SubscriptionInfo {
    var subscriptionLaunchType: String? = null
    var itemId: String? = null
}
