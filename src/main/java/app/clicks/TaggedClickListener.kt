package app.clicks

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.elvalia.dialogslib.crosspromo.ui.main.SSAdapter

/**
 * Shared click listener. Kind 0 runs a snackbar action and then dismisses the snackbar.
 * Any other kind passes the clicked holder's adapter position to an optional callback.
 */
class TaggedClickListener(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Argument types are only checked here, so a mismatched kind and arguments throws
                // ClassCastException on click, not at construction.
                val snackbar = primary as Snackbar
                val delegate = secondary as View.OnClickListener
                delegate.onClick(view)
                snackbar.dismiss()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val listener = primary as ((Int) -> Unit)?
                val holder = secondary as SSAdapter.SSViewHolder
                // A null callback ignores the click; the position is read at click time, not when
                // bound.
                listener?.invoke(holder.bindingAdapterPosition)
            }
        }
    }
}
