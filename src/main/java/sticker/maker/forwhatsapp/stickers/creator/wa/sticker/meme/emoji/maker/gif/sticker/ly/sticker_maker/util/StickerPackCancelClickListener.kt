/*
 * Closes the create-pack dialog on cancel. It hides the keyboard, notifies the caller and then
 * dismisses.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.binding2.CreatePackBinding

class StickerPackCancelClickListener(
    val binding: CreatePackBinding,
    val onCancelled: () -> Unit,
    val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Uses the author field's window token to hide the soft keyboard.
        val inputMethodManager = binding.authorEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(binding.authorEditText.windowToken, 0)
        
        onCancelled.invoke()
        alertDialog.dismiss()
    }
}
