/*
 * Dispatches by actionType and casts target to match. A value of 0 submits a rating of 3, and any
 * value other than 0 or 1 runs a sticker market detail's dismiss callback. A value of 1 validates
 * add-text input: blank text, or text of 30 or more characters, shows a centered toast and stops.
 * Valid input passes the current text state to the apply callback and hides the controller.
 */
package app.ui.listeners

import android.view.Gravity
import android.view.View
import android.widget.Toast
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R.string as StringIds
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment

class SubmitClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as RateDialogFragment).submitRating(3)
            1 -> {
                val view = target as AddTextControllerView
                val binding = view.binding
                val text = binding.editTextNewText.text
                // Whitespace-only input trims to empty and so counts as blank.
                val trimmed: CharSequence? = text?.trim()
                // The text must not be blank and must stay below 30 characters
                var valid = true
                if (trimmed.isNullOrEmpty()) {
                    val toast = Toast.makeText(
                        view.context,
                        view.context.getString(StringIds.add_text_empty_error),
                        Toast.LENGTH_SHORT
                    )
                    // Centered, then moved 100 pixels down.
                    toast.setGravity(Gravity.CENTER, 0, 100)
                    toast.show()
                    valid = false
                } else {
                    val editText = binding.editTextNewText
                    val trimmedAgain: CharSequence? = editText.text?.trim()
                    if (!trimmedAgain.isNullOrEmpty()) {
                        // Cannot be null here, because its trimmed form was not empty.
                        val current: CharSequence = editText.text!!
                        // The limit counts the untrimmed text, spaces included: 29 characters pass
                        // and 30 fail.
                        if (current.length >= 30) {
                            val toast = Toast.makeText(
                                view.context,
                                view.context.getString(StringIds.add_text_maximum_length_error, 30),
                                Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.CENTER, 0, 100)
                            toast.show()
                            valid = false
                        }
                    }
                }
                if (valid) {
                    val state = binding.addTextState
                    // Without a state nothing is applied, but the controller still hides.
                    if (state != null) {
                        view.applyListener?.invoke(state)
                    }
                    view.hide()
                }
            }
            else -> (target as StickerMarketDetailFragment).onDismiss?.invoke()
        }
    }
}
