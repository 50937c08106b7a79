/*
 * Dispatches a click by clickType. Value 0 closes the purchase screen while nothing is purchased,
 * 1 opens ModifyFragment's modify container, and any other value runs StickerKeyboardFragment's
 * actionCallback if one is set. fragment is cast per branch, so a mismatched clickType throws
 * ClassCastException.
 */
package com.elvalia.billinguilib.fragment.purchase

import analytics.FirebaseAnalyticsEventManager
import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.ModifyScreenViewState
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

class PurchaseSwitchClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                fragment as PurchaseFragment
                // This follows the back-key path: once purchased, the click neither logs nor
                // dismisses.
                if (fragment.viewModel.isPurchased().not()) {
                    FirebaseAnalyticsEventManager.sendEvent()
                    fragment.listener?.onDismissRequested()
                }
            }
            1 -> {
                fragment as ModifyFragment
                fragment.screenMode = 1

                val userProperties = mutableMapOf<String, Any>()
                // The event carries empty event data and an empty payload map.
                EventBox.sendEvent(
                    EventData(
                        eventName = "adjust_clicked",
                        eventData = mapOf(),
                        payload = userProperties
                    )
                )

                // reset brush state to clear
                fragment.viewModel.brushState.value = BrushViewState(BrushType.CLEAR)

                // The brush is reset to CLEAR before this switch, so the modify view opens with
                // CLEAR. Setting the container to MODIFY then pairs with the now visible modify
                // view.
                fragment.updateScreenState(ModifyScreenViewState(isModifyViewVisible = true))
                fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.MODIFY))
            }
            /* Sticker Keyboard */
            else -> {
                fragment as StickerKeyboardFragment

                fragment.actionCallback?.invoke()
            }
        }
    }
}
