/*
 * Dialog handler that deletes the chosen sticker through the view model and then bumps the pack's
 * data version. The bump runs whenever the activity has a pack, even if the sticker was null.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.content.DialogInterface
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker

class StickerDeleteClickListener(private val activity: StickerPackDetailActivity, private val sticker: Sticker?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        sticker?.let {
            activity.stickerPackDetailViewModel.delete(it)
        }
        activity.stickerPack?.let { activity.stickerPackDetailViewModel.incrementDataVersion(it) }
    }
}
