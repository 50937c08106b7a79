package com.elvalia.billinguilib.fragment.purchase

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.ModifyOptionClickListener
import kotlinx.coroutines.launch

/**
 * clickType 0 drives PurchaseFragment; any other value expects ModifyFragment and throws
 * ClassCastException on a different host.
 */
class PurchaseActionClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                fragment as PurchaseFragment
                if (fragment.viewModel.isPurchased().not()) {
                    // The view tag chooses the action: "2" starts a purchase, "1" reinitializes
                    // the view model, and any other tag or a null view does nothing.
                    if ((view?.tag as? String) == "2") {
                        val activity = fragment.activity
                        // A detached fragment has no activity, so the purchase is skipped.
                        if (activity != null) {
                            val viewModel = fragment.viewModel
                            viewModel.viewModelScope.launch {
                                viewModel.startPurchase(activity)
                            }
                        }
                    } else if ((view?.tag as? String) == "1") {
                        fragment.viewModel.initialize()
                    }
                }
            }

            else -> ModifyOptionClickListener(fragment as ModifyFragment, ModifyOptionClickListener.CANCEL).onClick(view)
        }
    }
}
