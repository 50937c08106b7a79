/*
 * Suspends the caller until AdsConsentManager.showConsent returns for the activity, so it must be
 * called from a coroutine.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.app.Activity

/**
 * Checks run once the splash has handed over to the pack list: the ads consent flow.
 */
object StartupChecker {
    suspend fun check(activity: Activity) {
        AdsConsentManager.showConsent(activity)
    }
}
