/*
 * Handles the hardware back key for the purchase screen. Every back key-down is consumed, and only
 * while nothing is purchased does it log an event and ask the listener, if set, to dismiss.
 */
package com.elvalia.billinguilib.fragment.purchase

import analytics.FirebaseAnalyticsEventManager
import android.view.KeyEvent
import android.view.View

class PurchaseBackKeyListener(private val fragment: PurchaseFragment) :
    View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            if (fragment.viewModel.isPurchased().not()) {
                FirebaseAnalyticsEventManager.sendEvent()
                fragment.listener?.onDismissRequested()
            }
            true
        } else {
            false
        }
    }
}
