/*
 * Forwards a click on a library row to the adapter's onItemClick with that row's path, looked up
 * when the click happens; nothing runs when no callback is set.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary

import android.view.View

class ItemClickListener(
    val ADAPTER: StickerLibAdapter,
    val VIEW_HOLDER: StickerLibAdapter.ItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (null != ADAPTER.onItemClick) {
            val path = ADAPTER.items[VIEW_HOLDER.adapterPosition]
            ADAPTER.onItemClick!!(path)
        }
    }
}
