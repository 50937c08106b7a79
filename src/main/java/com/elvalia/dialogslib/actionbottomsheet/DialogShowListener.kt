/*
 * Wires a shown bottom sheet dialog to its owning fragment. It finds Material's sheet frame, takes
 * its BottomSheetBehavior, stores it in the fragment and registers the fragment's sheet callback
 * and global layout listener. target is untyped and cast according to kind, so kind must match the
 * fragment's real class; if the frame is not found, nothing is wired.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment

/**
 * kind 0 sets up ActionBottomSheetDialog, kind 1 BasicNativeAdActionBottomDialogFragment.
 */
class DialogShowListener(private val target: Any, private val kind: Int = 0): DialogInterface.OnShowListener {
    /**
     * Cast on each access, so it throws ClassCastException only when reached with a target of
     * another class.
     */
    private val dialog get() = target as ActionBottomSheetDialog

    override fun onShow(dialoge: DialogInterface) {
        val sheetDialog = dialoge as BottomSheetDialog
        val bottomSheet =
            sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The kind 1 branch returns, so the ActionBottomSheetDialog cast below is never reached
        // for that kind.
        if (bottomSheet != null && kind == 1) {
            val nativeAdDialog = target as BasicNativeAdActionBottomDialogFragment
            nativeAdDialog.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            nativeAdDialog.bottomSheetBehavior?.addBottomSheetCallback(nativeAdDialog.bottomSheetCallback)
            nativeAdDialog.binding.container.viewTreeObserver.addOnGlobalLayoutListener(nativeAdDialog.layoutListener)
            return
        }
        if (bottomSheet != null) {
            dialog.behavior = BottomSheetBehavior.from(bottomSheet)
            dialog.behavior?.apply {
                // Adding skips a callback already registered, so a repeated show adds it once.
                addBottomSheetCallback(dialog.bottomSheetCallback)
            }
            dialog.binding.containerLayout.viewTreeObserver.addOnGlobalLayoutListener(dialog.layoutListener)
        }
    }
}
