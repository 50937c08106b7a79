/*
 * Keeps a bottom sheet fully open: on every layout pass of the watched view it sets the sheet to
 * expanded with zero peek height, unless the user is dragging it or it is settling.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment

/**
 * kind 0 keeps ActionBottomSheetDialog expanded, kind 1 BasicNativeAdActionBottomDialogFragment.
 */
class GlobalLayoutListener(private val target: Any, private val kind: Int = 0): ViewTreeObserver.OnGlobalLayoutListener  {
    private val behavior
        get() = if (kind == 1) (target as BasicNativeAdActionBottomDialogFragment).bottomSheetBehavior
        else (target as ActionBottomSheetDialog).behavior

    override fun onGlobalLayout() {
        val currentBehavior = behavior
        // With a null behavior both checks pass, but the safe-call assignments then do nothing.
        if (currentBehavior?.state != BottomSheetBehavior.STATE_DRAGGING
            && currentBehavior?.state != BottomSheetBehavior.STATE_SETTLING
        ) {
            currentBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.peekHeight = 0
        }
    }
}
