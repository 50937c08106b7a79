/*
 * Shows sticker packs in a RecyclerView, one data-bound row per entry of stickerPacks. Each bind
 * wraps the pack in an item view state and adds two click listeners that carry the pack back to
 * this adapter. The tray icon opens a menu, and the whole row uses StickerActionClickListener.
 * Callers receive the chosen actions through actionListener.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StickerPackListItemBinding

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPackActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.StickerActionClickListener

class StickerPackAdapter : RecyclerView.Adapter<StickerPackAdapter.StickerPackHolder>() {

    /**
     * Rows are read from this list by position. Nothing here notifies the adapter when it changes,
     * so callers that edit it must call the notify methods.
     */
    val stickerPacks = arrayListOf<StickerPack>()

    /**
     * Stays null until a caller sets it, and menu choices are dropped while it is null.
     */
    var actionListener: ((StickerPackActionType, StickerPack) -> Unit)? = null

    override fun getItemCount(): Int {
        return stickerPacks.size
    }

    override fun onBindViewHolder(holder: StickerPackHolder, position: Int) {
        val itemStickerPack = stickerPacks[position]
        val itemViewState = StickerPackItemViewState(itemStickerPack)
        holder.binding.packViewModel = itemViewState
        // Applies the new values at once so a recycled row doesn't briefly show the previous pack.
        holder.binding.executePendingBindings()

        val popupMenuClickListener = StickerPackMenuClickListener(this, itemStickerPack)
        holder.binding.trayIcon.setOnClickListener(popupMenuClickListener)

        // Listeners are rebuilt on each bind so they hold the pack now shown at this position.
        holder.itemView.setOnClickListener(StickerActionClickListener(this, itemStickerPack, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerPackHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StickerPackListItemBinding>(inflater, R.layout.adapter_sticker_pack_item, parent, false)
        return StickerPackHolder(binding)
    }

    inner class StickerPackHolder(val binding: StickerPackListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
