/*
 * Dispatches a view click to one of two handlers picked by actionType. For 0 it casts store to
 * FontListAdapter and args to its FontViewHolder, then selects that holder's current adapter
 * position. For any other value it casts store to a sticker item holder and args to the
 * StickerAdapter, then reports an action through the adapter's actionListener. Callers must pass
 * store and args in the pairing that matches actionType, or the casts throw ClassCastException.
 */
package com.elvalia.selectionlib.ui.modify.text

import android.view.View
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerItemActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerAdapter

// actionType 0 handles a font item click, any other value a sticker item click.
internal class ActionClickListener(
    private val actionType: Int,
    private val store: Any,
    private val args: Any
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fontListAdapter = store as FontListAdapter
                val fontViewHolder = args as FontListAdapter.FontViewHolder
                fontListAdapter.selectPosition(fontViewHolder.bindingAdapterPosition)
            }

            else -> {
                val itemViewHolder = store as StickerAdapter.StickerItemViewHolder
                val stickerAdapter = args as StickerAdapter
                // An empty slot (no sticker) reports ADD_ICON and a filled one reports
                // DELETE_ICON, both with the holder's position; a null actionListener turns the
                // click into a no-op.
                if (itemViewHolder.sticker == null) {
                    val cl = stickerAdapter.actionListener
                    if (cl != null) {
                        cl.invoke(StickerItemActionType.ADD_ICON, itemViewHolder.position)
                    }
                } else {
                    val cl = stickerAdapter.actionListener
                    if (cl != null) {
                        cl.invoke(StickerItemActionType.DELETE_ICON, itemViewHolder.position)
                    }
                }
            }
        }
    }
}
