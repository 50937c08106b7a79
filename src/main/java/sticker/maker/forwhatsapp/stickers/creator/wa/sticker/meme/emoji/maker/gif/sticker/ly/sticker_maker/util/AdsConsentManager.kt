/*
 * Asks the User Messaging Platform for consent info and suspends until the consent flow reports a
 * result. showConsent builds the request parameters and calls requestConsentInfoUpdate. It hands
 * one shared callback to both the success listener, which may load and show the form, and the
 * failure listener. That callback resumes the coroutine with ConsentResult.Completed.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object AdsConsentManager {

    suspend fun showConsent(activity: Activity): ConsentResult.Completed = coroutineScope {
        suspendCancellableCoroutine<ConsentResult.Completed> { continuation ->
            val context = coroutineContext
            val callback = { result: Boolean ->
                val isActive = continuation.context[Job]?.isActive ?: true
                if (isActive) {
                    continuation.resume(ConsentResult.Completed(result))
                }
            }

            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                ConsentInfoUpdateListener(context, activity, callback),
                ConsentInfoUpdateFailureListener(callback)
            )
        }
    }
}
