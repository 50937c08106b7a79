/*
 * Long-press handler on the header cell that asks the adapter's listener to delete the tray icon,
 * passing the holder's current adapter position.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.view.View
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerItemActionType

class TrayIconLongClickListener(
    private val adapter: StickerAdapter,
    private val holder: StickerAdapter.FirstItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.actionListener?.invoke(
            StickerItemActionType.DELETE_TRAY_ICON,
            holder.bindingAdapterPosition
        )
        // Returns true so the long press counts as handled.
        return true
    }
}
