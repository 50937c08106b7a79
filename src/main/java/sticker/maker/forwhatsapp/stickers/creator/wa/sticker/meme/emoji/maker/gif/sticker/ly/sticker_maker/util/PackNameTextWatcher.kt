/*
 * Updates the name length counter in the create-pack dialog each time the pack name text changes.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.binding2.CreatePackBinding
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.contract.AbstractTextWatcher

class PackNameTextWatcher(
    activity: AppCompatActivity,
    val binding: CreatePackBinding
) : AbstractTextWatcher() {

    val context: Context = activity

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        
        // The !! throws if the framework ever passes null text.
        val length = s!!.length
        // The 30-character maximum in the mask matches the dialog's LengthFilter.
        val formattedName = StickerPackDialogs.formatNameLength(this.context, length)
        binding.nameLengthText.setText(formattedName)
    }
}
