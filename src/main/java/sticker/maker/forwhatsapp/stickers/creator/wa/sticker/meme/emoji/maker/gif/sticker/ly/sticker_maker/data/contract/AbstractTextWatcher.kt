/*
 * Base class to extend wherever a TextWatcher is needed; because it is abstract, it must be
 * subclassed even though it declares no abstract member.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.contract

import android.text.Editable
import android.text.TextWatcher

/**
 * Empty defaults for every callback, so subclasses override only the text events they use.
 */
abstract class AbstractTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
