/*
 * Handles the rate dialog's button. Low ratings open a feedback email, and high ratings open the
 * app's store page. Either way the dialog is dismissed afterwards.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main.MainActivity

class RateClickListener(
    val rate: Ref.IntRef,
    context: MainActivity,
    val appId: String,
    val alertDialog: AlertDialog
) : View.OnClickListener {

    val context: Context = context

    override fun onClick(v: View) {
        // Ratings below 4 go to feedback, e.g. 3 sends email while 4 or 5 open the store.
        if (this.rate.element < 4) {
            AppFeedbackUtils.sendFeedbackEmail(this.context)
        } else {
            val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.appId))
            // Pins the intent to the Play Store app first.
            intent.setPackage("com.android.vending")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            
            try {
                this.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Retries the market link with no package, letting any handler take it.
                val marketIntent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.appId))
                marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    this.context.startActivity(marketIntent)
                } catch (e2: ActivityNotFoundException) {
                    // The last fallback opens the store page in a browser.
                    val webIntent = Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.appId))
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.context.startActivity(webIntent)
                }
            }
        }
        // Runs after both branches, so the dialog closes whatever the rating.
        this.alertDialog.dismiss()
    }
}
