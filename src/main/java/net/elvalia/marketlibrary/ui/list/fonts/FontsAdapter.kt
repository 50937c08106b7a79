/*
 * Shows font market items in a RecyclerView through data binding and sends card taps and download
 * taps to two callbacks. The owner fills items and sets the callbacks. Each view holder keeps the
 * callbacks that were set when it was created, so they must be assigned before the list first
 * creates its holders.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.market.databinding.FontItemBinding
import resources.R
import viewbinding.ViewBindingInflater

class FontsAdapter : RecyclerView.Adapter<FontsAdapter.FontItemViewHolder>() {

    var onItemSelected: ((item: FontsMarketItemViewState) -> Unit)? = null
    var onItemDownloadClick: ((item: FontsMarketItemViewState) -> Unit)? = null

    /**
     * Mutable backing list. Callers replace its contents and must call notifyDataSetChanged
     * themselves.
     */
    val items = arrayListOf<FontsMarketItemViewState>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FontItemViewHolder, position: Int) {

        val item = items[position]
        holder.binding.item = item
        // Applies the new item at once, so a recycled holder does not lay out with the previous
        // item's values.
        holder.binding.executePendingBindings()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontItemViewHolder {
        return FontItemViewHolder.create(
            parent,
            onItemSelected,
            onItemDownloadClick
        )
    }

    class FontItemViewHolder(
        val binding: FontItemBinding,
        private val onSelectListener: ((item: FontsMarketItemViewState) -> Unit)? = null,
        private val onDownloadListener: ((item: FontsMarketItemViewState) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            const val DEFAULT_VALUE = 0

            fun create(
                parent: ViewGroup,
                onSelectListener: ((item: FontsMarketItemViewState) -> Unit)? = null,
                onDownloadListener: ((item: FontsMarketItemViewState) -> Unit)? = null
            ): FontItemViewHolder {

                // Inflates item_fonts through ViewBindingInflater and casts the result to
                // FontItemBinding. A different binding class would throw ClassCastException here.
                val binding = ViewBindingInflater.inflate(
                    parent,
                    R.layout.item_fonts
                ) as FontItemBinding

                return FontItemViewHolder(
                    binding,
                    onSelectListener,
                    onDownloadListener
                )
            }

        }

        /**
         * The listeners read binding.item when tapped, so one holder serves whichever item is
         * bound at the moment. Taps before the first bind are ignored.
         */
        init {

            binding.cardViewFont.setOnClickListener(
                View.OnClickListener {

                    if (binding.item == null) {
                        return@OnClickListener
                    }

                    onSelectListener?.invoke(binding.item!!)

                }
            )

            binding.layoutDownload.setOnClickListener(
                View.OnClickListener {

                    if (binding.item == null) {
                        return@OnClickListener
                    }

                    onDownloadListener?.invoke(binding.item!!)

                }
            )

        }

    }

}
