/*
 * Dialog handler that blanks the pack's tray image file, increments its image data version and
 * saves the pack through the view model; nothing happens if there is no pack.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.content.DialogInterface

class TrayImageResetClickListener(private val activity: StickerPackDetailActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.stickerPack?.let {
            it.trayImageFile = ""
            it.image_data_version = it.image_data_version + 1
            activity.stickerPackDetailViewModel.update(it)
        }
    }
}
