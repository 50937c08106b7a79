/*
 * Emits Restoring, waits for PayBoxInstance to sync active subscriptions, then emits the resulting
 * state.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.SyncResult
import kotlinx.coroutines.launch

internal fun PurchaseViewModel.restoreSubscription() {
    viewModelScope.launch {
        mBillingState.emit(BillingState.Restoring)

        val syncResult = PayBoxInstance.syncActiveSubscriptions()
        // Success is the only SyncResult case, so every finished sync becomes Restored.
        val restoreState = when (syncResult) {
            is SyncResult.Success -> BillingState.Restored
        }
        mBillingState.emit(restoreState)
    }
}
