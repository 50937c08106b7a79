/*
 * Ignores which button was pressed and skips a null dialog.
 */
package fenladex

import android.content.DialogInterface

/**
 * Closes the dialog it is set on.
 */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
