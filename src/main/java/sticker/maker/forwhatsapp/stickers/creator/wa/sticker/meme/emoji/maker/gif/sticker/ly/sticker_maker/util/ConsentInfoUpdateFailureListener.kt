/*
 * Reports every failed consent info update to the callback as true, without looking at formError,
 * which may be null.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A failed consent info update ends the flow with an error.
 */
class ConsentInfoUpdateFailureListener(val callback: (Boolean) -> Unit) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        // The value passed is always true here.
        callback.invoke(true)
    }
}
