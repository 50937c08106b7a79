/*
 * Returns the billing state to Idle by emitting it in the view model scope.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun PurchaseViewModel.clearRestoreState() {
    viewModelScope.launch {
        mBillingState.emit(BillingState.Idle)
    }
}
