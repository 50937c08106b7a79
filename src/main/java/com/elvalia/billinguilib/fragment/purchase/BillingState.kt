/*
 * Each state except Failed is a singleton object; Failed carries a throwable that can be null.
 */
package com.elvalia.billinguilib.fragment.purchase

/**
 * State of a billing action (restore) on the subscription screen.
 */
abstract class BillingState {
    object Idle : BillingState()

    object Loading : BillingState()

    class Failed(val throwable: Throwable?) : BillingState()

    object Restoring : BillingState()

    object Restored : BillingState()
}
