/*
 * Shows sticker file paths in a RecyclerView with a single row type. Each row binds a
 * StickerLibItemViewState built from its path, and row clicks go through ItemClickListener to
 * onItemClick.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerlibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StickerLibraryItemBinding
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

class StickerLibAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((String) -> Unit)? = null

    /**
     * The owner changes this list directly and must then call a notify method so the rows redraw.
     */
    val items = arrayListOf<String>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Skips positions past the current list, so that row keeps whatever it showed
                // before.
                if (position < items.size) {
                    val path = items[position]
                    StickerLibItemViewState(path).let { viewState ->
                        holder.binding.run {
                            setMLibraryItem(viewState)
                            executePendingBindings()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_sticker_library_item,
                null,
                false,
                null
            )
        )

    inner class ItemViewHolder(val binding: StickerLibraryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once when the holder is created, so the listener reads the position on each
            // click instead of keeping one from bind time.
            binding.root.setOnClickListener(ItemClickListener(this@StickerLibAdapter, this))
        }
    }
}
