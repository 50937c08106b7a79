package com.elvalia.billinguilib.fragment.purchase

import analytics.FirebaseAnalyticsEventManager
import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.ModifyOptionClickListener
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

/**
 * clickType picks the host: 0 PurchaseFragment, 1 ModifyFragment, anything else
 * StickerKeyboardFragment. A different host throws ClassCastException at the cast.
 */
class PurchaseSwitchClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                fragment as PurchaseFragment
                // Closing is blocked once purchased; the dismiss is logged before the listener
                // runs.
                if (fragment.viewModel.isPurchased().not()) {
                    FirebaseAnalyticsEventManager.sendEvent()
                    fragment.listener?.onDismissRequested()
                }
            }
            1 -> ModifyOptionClickListener(fragment as ModifyFragment, ModifyOptionClickListener.ADJUST).onClick(view)
            /* Sticker Keyboard */
            else -> {
                fragment as StickerKeyboardFragment

                fragment.actionCallback?.invoke()
            }
        }
    }
}
