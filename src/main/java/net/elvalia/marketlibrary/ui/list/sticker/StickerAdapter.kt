/*
 * Shows sticker market entries as cards in a RecyclerView, one card per entry in items. Each row
 * is inflated through ViewBindingInflater and filled by data binding, and each card keeps the
 * entry it was last bound to in binding.item. The two click callbacks are copied into every holder
 * when it is created, so they need to be set before the list first lays out its rows; assigning
 * them later does not reach holders that already exist.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.market.databinding.ItemStickerBinding
import viewbinding.ViewBindingInflater
import marketres.R

class StickerAdapter : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    /**
     * The adapter never announces changes to this list itself, so any code that edits it must also
     * call one of the RecyclerView notify methods.
     */
    val items: ArrayList<StickersMarketItemViewState> = arrayListOf()
    var onItemClick: ((StickersMarketItemViewState) -> Unit)? = null
    var onSecondaryClick: ((StickersMarketItemViewState) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        // The callbacks are read here and stored in the holder, so the holder keeps whatever value
        // they had at creation time.
        return StickerViewHolder(
            binding = ViewBindingInflater.inflate(
                parent,
                R.layout.item_sticker
            ) as ItemStickerBinding, onClick = onItemClick, onLongClick = onSecondaryClick
        )
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val fontsMarketItemViewState = items[position]
        holder.binding.setStickerItem(fontsMarketItemViewState)
        // Applies the bound item straight away, not on the next frame, so a recycled card never
        // briefly shows its previous sticker.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class StickerViewHolder(
        val binding: ItemStickerBinding,
        val onClick: ((StickersMarketItemViewState) -> Unit)?,
        private val onLongClick: ((StickersMarketItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardView.setOnClickListener {
                // binding.item stays null until the first bind, so a tap before then does nothing.
                binding.item?.let {
                    onClick?.invoke(it)
                }
            }

            // A tap on the action button, not a long press, goes to onLongClick.
            binding.actionButton.setOnClickListener {
                binding.item?.let {
                    onLongClick?.invoke(it)
                }
            }
        }

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
