/*
 * Handles the dialog button that confirms a pack delete. It launches the delete in the main
 * activity's view model scope, ignores how that job ends, and logs a delete_save event.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

class StickerPackDeleteListener(private val stickerPack: StickerPack, private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, positionButton: Int) {
        val viewModel = activity.stickerPackViewModel
        viewModel.viewModelScope.launch {
            viewModel.deleteStickerPack(stickerPack)
        }.invokeOnCompletion(StickerPackDeleteErrorHandler)

        // Sent right after launching, so it is logged even if the delete later fails.
        EventBox.sendEvent("delete_save")
    }
}
