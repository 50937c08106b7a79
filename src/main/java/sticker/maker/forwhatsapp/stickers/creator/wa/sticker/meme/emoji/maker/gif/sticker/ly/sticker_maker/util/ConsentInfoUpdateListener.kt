/*
 * Runs after a successful consent-info update and, if the coroutine's job is still active, asks
 * the platform to load and show the consent form when required.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class ConsentInfoUpdateListener(
    val context: CoroutineContext,
    val activity: Activity,
    val callback: (Boolean) -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        // A context without a Job counts as active, so the form still loads.
        val isActive = context[Job]?.isActive ?: true
        if (isActive) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissListener(callback)
            )
        }
    }
}
