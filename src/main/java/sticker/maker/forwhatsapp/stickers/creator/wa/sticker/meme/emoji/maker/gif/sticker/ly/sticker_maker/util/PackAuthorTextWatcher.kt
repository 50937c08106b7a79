/*
 * Updates the author length counter in the create-pack dialog each time the author text changes.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.binding2.CreatePackBinding
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.contract.AbstractTextWatcher

class PackAuthorTextWatcher(
    activity: AppCompatActivity,
    val binding: CreatePackBinding
) : AbstractTextWatcher() {

    val context: Context = activity

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        
        // The !! throws if the framework ever passes null text.
        val length = s!!.length
        // Uses the same formatter as the name counter, so both show "length of 30".
        val formattedName = StickerPackDialogs.formatNameLength(this.context, length)
        binding.authorLengthText.setText(formattedName)
    }
}
