/*
 * Routes a click by clickType to one of two screens. With 0, it treats the fragment as
 * PurchaseFragment and, while nothing is purchased, acts on the clicked view's tag: "2" starts a
 * purchase and "1" calls initialize(). Any other value treats it as ModifyFragment and backs out
 * of the open container. Each branch casts fragment first, so a clickType that does not match the
 * fragment's real class throws ClassCastException. In the ModifyFragment path, every non-null
 * container type ends with the same two updates: screen state first, then the option container set
 * to OPTION.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.ui.modify.ModifyFragment
import com.elvalia.selectionlib.ui.modify.ModifyScreenViewState
import com.elvalia.selectionlib.ui.modify.OptionContainerViewState
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

class PurchaseActionClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                fragment as PurchaseFragment
                // Both tag actions are skipped once isPurchased() is true. A tag that is neither
                // "1" nor "2", or is not a String, does nothing.
                if (fragment.viewModel.isPurchased().not()) {
                    if ((view?.tag as? String) == "2") {
                        val activity = fragment.activity
                        if (activity != null) {
                            val viewModel = fragment.viewModel
                            // The purchase runs in viewModelScope, so it is tied to the view model
                            // rather than to this click, and it is cancelled when the view model
                            // is cleared. A detached fragment has a null activity and skips the
                            // purchase.
                            viewModel.viewModelScope.launch {
                                viewModel.startPurchase(activity)
                            }
                        }
                    } else if ((view?.tag as? String) == "1") {
                        fragment.viewModel.initialize()
                    }
                }
            }

            else -> {
                fragment as ModifyFragment
                val containerType =
                    fragment.viewModel.optionContainerState.value?.currentContainerType
                // A null container type is treated as back navigation. If onBackPressed is unset,
                // the click does nothing.
                when {
                    containerType == null -> {
                        fragment.onBackPressed?.invoke()
                    }

                    containerType == AdjustContainerType.MODIFY -> {
                        fragment.updateScreenState(ModifyScreenViewState(isResultContainerVisible = true))
                        fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
                    }

                    containerType == AdjustContainerType.OPTION -> {
                        // r_2.e(fragment), a shrunk helper: the soft keyboard is put away; the screen stays.
                        fragment.requireContext().getSystemService(InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
                        fragment.updateScreenState(ModifyScreenViewState(isResultContainerVisible = true))
                        fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
                    }

                    else -> {
                        // This is read before the revert below clears the flag, so the discard
                        // event reports whether edits existed.
                        val changed = fragment.binding.modifyView.hasUnsavedChanges
                        EventBox.sendEvent(
                            EventData(
                                eventName = "adjust_discard",
                                eventData = mapOf("is_changed" to changed),
                                payload = mutableMapOf()
                            )
                        )

                        // revert changes
                        fragment.binding.modifyView.apply {
                            hasUnsavedChanges = false
                            // repeat reads drawingHistory.size once, so popping inside the loop
                            // does not shorten the count. With 3 entries, it runs three pops and
                            // three undo() calls, one undo per recorded step.
                            repeat(drawingHistory.size) {
                                drawingHistory.pop()
                                undo()
                            }
                        }

                        fragment.updateScreenState(ModifyScreenViewState(isResultContainerVisible = true))
                        fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
                    }
                }
            }
        }
    }
}
