/*
 * Handles the secondary button: it dismisses the sheet and posts
 * ActionBottomSheetResult.SecondaryBtnClick as a fragment result, using data.requestKey both as
 * the result key and as the Bundle entry key.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult

class SecondaryClickListener(
    private val dialog: ActionBottomSheetDialog,
    private val data: ActionBottomSheetData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismissAllowingStateLoss()
        dialog.setFragmentResult(data.requestKey, Bundle().apply {
            putParcelable(data.requestKey, ActionBottomSheetResult.SecondaryBtnClick)
        })
    }
}
