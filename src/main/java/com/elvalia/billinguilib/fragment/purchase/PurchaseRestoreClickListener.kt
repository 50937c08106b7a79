/*
 * Dispatches a click by clickType. Value 0 starts a subscription restore from PurchaseFragment's
 * view model, 1 dismisses DialogslibCrossPromoPreviewFragment, and any other value switches
 * ModifyFragment's brush to CLEAR. Each branch casts fragment, so a mismatched clickType throws
 * ClassCastException.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.elvalia.dialogslib.crosspromo.ui.preview.DialogslibCrossPromoPreviewFragment
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import kotlinx.coroutines.launch

class PurchaseRestoreClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                fragment as PurchaseFragment
                val viewModel = fragment.viewModel
                // The restore is launched in viewModelScope, so it is not tied to the click and is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.restoreSubscription()
                }
            }

            1 -> {
                fragment as DialogslibCrossPromoPreviewFragment
                /* close */
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                fragment as ModifyFragment

                fragment.viewModel.brushState.value = BrushViewState(BrushType.CLEAR)
            }
        }
    }
}
