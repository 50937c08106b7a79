/*
 * Dismisses the given rewarded result dialog on click, with state loss allowed, so the dismiss
 * still runs after the state has been saved.
 */
package solbenia

import android.view.View
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment

class RewardedDismissListener(private val dialog: RewardedResultDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
