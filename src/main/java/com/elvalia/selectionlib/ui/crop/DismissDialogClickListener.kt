/*
 * Dialog button handler that makes the fragment's crop container clickable again before closing
 * the dialog.
 */
package com.elvalia.selectionlib.ui.crop

import android.content.DialogInterface

class DismissDialogClickListener(private val fragment: CropFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.binding.cropContainer.isClickable = true
        dialog.dismiss()
    }

}
