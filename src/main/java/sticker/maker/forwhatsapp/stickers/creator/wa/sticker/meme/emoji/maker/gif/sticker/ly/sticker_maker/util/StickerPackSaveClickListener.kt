/*
 * Validates and saves the create-pack dialog. It rejects empty fields with a toast, trims both
 * values, logs which ones differ from the originals, then passes them to onCreated and dismisses.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding2.CreatePackBinding
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

class StickerPackSaveClickListener(
    val binding: CreatePackBinding,
    context: AppCompatActivity,
    val name: String,
    val author: String,
    val onCreated: (String, String) -> Unit,
    val alertDialog: AlertDialog
) : View.OnClickListener {

    val context: Context = context

    override fun onClick(v: View) {
        // Checks the raw text, so a field holding only spaces passes here and becomes empty after
        // trim.
        if (this.binding.nameEditText.text.toString() == "") {
            Toast.makeText(this.context, R.string.sticker_pack_name_empty, Toast.LENGTH_LONG).show()
            return
        }
        if (this.binding.authorEditText.text.toString() == "") {
            Toast.makeText(this.context, R.string.sticker_pack_author_empty, Toast.LENGTH_LONG).show()
            return
        }

        // Hides the keyboard before the dialog closes.
        val inputManager = this.binding.authorEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(this.binding.authorEditText.windowToken, 0)

        val packName = this.binding.nameEditText.text.toString().trim()
        val authorName = this.binding.authorEditText.text.toString().trim()
        // Compares trimmed input to the original: with original "Cats", typing " Cats " gives 0,
        // while "Dogs" gives 1.
        val isNameChanged = if (packName != this.name) 1 else 0
        val isAuthorChanged = if (authorName != this.author) 1 else 0

        // Logs the save event with flags telling whether the name and author were edited
        val emptyParams = emptyMap<String, Any>()
        val emptyExtras = emptyMap<String, Any>()
        val params = LinkedHashMap<String, Any>()
        // Both maps are empty, so the event is sent with empty extra data.
        val eventData = emptyParams + emptyExtras
        params["is_packname_changed"] = isNameChanged
        params["is_author_changed"] = isAuthorChanged
        EventBox.sendEvent(EventData("addtowp_save", params, eventData))

        // The caller receives the trimmed values, and the dialog closes only after the callback
        // returns.
        this.onCreated.invoke(packName, authorName)
        this.alertDialog.dismiss()
    }
}
