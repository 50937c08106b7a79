/*
 * Base activity for screens that ask WhatsApp to enable a sticker pack. A subclass calls
 * addStickerPack, which sends the pack id, name and this app's provider authority through a result
 * launcher. When WhatsApp returns, onAddComplete runs first, and then a counter decides whether to
 * show an interstitial ad. If the intent has no handler, the error is reported and a toast asks
 * the user to update WhatsApp.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.add

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import common.AppGlobals
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

abstract class AddStickerPackActivity : AppCompatActivity() {

    /**
     * Counts results since the last ad. With the post-increment check the values go 0, then 1,
     * then 2 > 1, so the ad shows on the third result. The counter resets only when that ad is
     * shown.
     */
    var pendingRequest = 0

    /**
     * Registered in a field initializer so it exists before the activity starts, which the result
     * API requires.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAddComplete()

            if (pendingRequest++ > 1 && AppGlobals.adManager != null) {
                AppGlobals.adManager?.showInterstitialAd(this, null)
                pendingRequest = 0
            }
        }

    abstract fun onAddComplete()

    fun addStickerPack(stickerPackId: String?, stickerPackName: String?, whatsappPackage: String?) {
        val intent = Intent()
        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra(
            "sticker_pack_id",
            stickerPackId
        )

        intent.putExtra(
            "sticker_pack_authority",
            "sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.stickercontentprovider"
        )
        intent.putExtra(
            "sticker_pack_name",
            stickerPackName
        )

        intent.setPackage(whatsappPackage)

        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            if (AppGlobals.errorListener == null) {
                Log.e(
                    "LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?"
                )
            }
            AppGlobals.errorListener?.report(e)
            Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG)
                .show()
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
