/*
 * Holds the sheet it closes. The click ignores which view was pressed, so each button simply
 * dismisses the sheet it was created with.
 */
package com.elvalia.dialogslib.nativeadbasic

import android.view.View

/**
 * The sheet's buttons: kind 0 primary, 1 secondary. The sheet has no listener to tell, so either
 * button only closes it.
 */
internal class ActionButtonClickListener(
    private val dialog: BasicNativeAdActionBottomDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
