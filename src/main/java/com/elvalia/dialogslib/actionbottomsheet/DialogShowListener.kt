package com.elvalia.dialogslib.actionbottomsheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(private val dialog: ActionBottomSheetDialog): DialogInterface.OnShowListener {

    override fun onShow(dialoge: DialogInterface) {
        // Throws if the dialog is not a BottomSheetDialog, the type BottomSheetDialogFragment
        // creates.
        val sheetDialog = dialoge as BottomSheetDialog
        val bottomSheet =
            sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            dialog.behavior = BottomSheetBehavior.from(bottomSheet)
            dialog.behavior?.apply {
                // Adding skips a callback already registered, so a repeated show adds it once.
                addBottomSheetCallback(dialog.bottomSheetCallback)
            }
            // Removed again in onPause.
            dialog.binding.containerLayout.viewTreeObserver.addOnGlobalLayoutListener(dialog.layoutListener)
        }
    }
}
