/*
 * Opens the more-menu popup anchored at the clicked view and turns its two choices into calls to
 * the adapter's listener. The first callback sends RENAME and the second sends DELETE, each with
 * the pack this listener was built for.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.view.LayoutInflater
import android.view.View

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPackActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util.MoreMenuPopup

class StickerPackMenuClickListener(private val adapter: StickerPackAdapter, private val stickerPack: StickerPack) : View.OnClickListener {
    override fun onClick(v: View) {
        MoreMenuPopup.showMoreMenu(LayoutInflater.from(v.context), v, {
            // If no action listener is set, choosing an item does nothing.
            adapter.actionListener?.invoke(StickerPackActionType.RENAME, stickerPack)
        }, {
            adapter.actionListener?.invoke(StickerPackActionType.DELETE, stickerPack)
        })
    }
}
