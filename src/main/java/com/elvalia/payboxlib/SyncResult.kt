/*
 * Only Success is declared, so a when over SyncResult is exhaustive with that single branch.
 */
package com.elvalia.payboxlib

/**
 * Outcome of syncing the active subscriptions with the billing service.
 */
sealed class SyncResult {
    data class Success(val activeProductIds: List<String>) : SyncResult()
}
