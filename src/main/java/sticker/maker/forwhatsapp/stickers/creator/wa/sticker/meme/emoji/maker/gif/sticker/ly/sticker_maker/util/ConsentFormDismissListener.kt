/*
 * Turns the consent form's dismissal into a Boolean callback, passing true when a FormError was
 * reported.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(val callback: (Boolean) -> Unit) :
    ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(consentError: FormError?) {
        val result = consentError != null
        this.callback.invoke(result)
    }
}
