/*
 * Asks PayBoxInstance to check Play Billing availability in the view model scope, ignoring any
 * return value.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.launch

internal fun PurchaseViewModel.loadPlayBillingAvailability() {
    viewModelScope.launch {
        PayBoxInstance.checkPlayBillingAvailability()
    }
}
