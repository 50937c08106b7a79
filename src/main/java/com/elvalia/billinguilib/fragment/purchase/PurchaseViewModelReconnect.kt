/*
 * Asks PayBoxInstance to reconnect from the view model scope; any result is discarded.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.lifecycle.viewModelScope
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.launch

internal fun PurchaseViewModel.reconnect() {
    viewModelScope.launch {
        PayBoxInstance.reconnect()
    }
}
