package com.elvalia.dialogslib.actionbottomsheet

import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GlobalLayoutListener(private val dialog: ActionBottomSheetDialog): ViewTreeObserver.OnGlobalLayoutListener  {
    override fun onGlobalLayout() {
        val currentBehavior = dialog.behavior
        // Skipped while the sheet is being dragged or settling, so layout passes do not fight a
        // gesture. With a null behavior, the safe calls do nothing.
        if (currentBehavior?.state != BottomSheetBehavior.STATE_DRAGGING
            && currentBehavior?.state != BottomSheetBehavior.STATE_SETTLING
        ) {
            currentBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior?.peekHeight = 0
        }
    }
}
