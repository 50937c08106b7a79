/*
 * Consumes only the Back key-down, finishing the screen with its result. Other keys and actions
 * pass on.
 */
package listener

import android.view.KeyEvent
import android.view.View
import com.elvalia.billinguilib.fragment.SubscriptionFragment

/**
 * Back on the subscription screen closes it with its result.
 */
class BackKeyListener(private val fragment: SubscriptionFragment) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Key-up is ignored, so one press does not finish the screen twice.
        if (keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_DOWN) return false
        fragment.finishWithResult()
        return true
    }
}
