/*
 * Routes a view click by eventType: 0 casts target to a sticker view holder and passes its bound
 * item to the holder's onClick callback, and any other value forwards target and view to
 * StickerPackDetailActivity.onGalleryClick.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.view.View
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerPackDetailActivity

class ClickDispatcher(
    val target: Any,
    val eventType: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (eventType) {
            0 -> {
                val holder = target as StickerAdapter.StickerViewHolder
                holder.onClick?.invoke(holder.binding.item!!)
            }
            else -> StickerPackDetailActivity.onGalleryClick(target as StickerPackDetailActivity, v)
        }
    }
}
