/*
 * Dialog button handler that requests the given permissions with the given request code whichever
 * button was pressed; the result arrives in the activity's permission callback.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.content.DialogInterface
import androidx.core.app.ActivityCompat

class PermissionRequestClickListener(
    private val activity: StickerPackDetailActivity,
    private val permissions: Array<String>,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
