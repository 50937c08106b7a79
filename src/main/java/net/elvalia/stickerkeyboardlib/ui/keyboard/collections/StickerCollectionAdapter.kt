/*
 * Shows a mixed list of collection headers, stickers and fetching, downloading and not-downloaded
 * placeholders in a RecyclerView. Callers fill items directly and notify the adapter themselves.
 * getItemViewType maps each item's class to a view type code, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then dispatches on the holder's class and casts the item at
 * the same position. Sticker and not-downloaded holders receive the listener when created, while
 * imagePreviewSize is read on every bind.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.drawables.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.repository.collection.inflateBinding

import res.R
import app.stickers.collection.CollectionDownloadingItem
import app.stickers.collection.CollectionFetchingItem
import app.stickers.collection.CollectionHeader
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

import viewholder.CollectionDownloadingViewHolder
import viewholder.CollectionFetchingViewHolder
import viewholder.CollectionHeaderViewHolder
import viewholder.CollectionNotDownloadedViewHolder
import viewholder.StickerViewHolder

class StickerCollectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks given to the sticker and not-downloaded view holders, for taps on a sticker or on
     * a collection that still has to be downloaded.
     */
    interface CollectionItemListener {
        fun onStickerClick(sticker: Sticker)
        fun onNotDownloadedItemClick(notDownloadedItem: CollectionNotDownloadedItem)
    }

    /**
     * Handed to holders only in onCreateViewHolder, so it must be set before the list first lays
     * out; holders created while it is null were given null.
     */
    var listener: CollectionItemListener? = null

    /**
     * Holds header, sticker and placeholder objects; any other type makes getItemViewType throw.
     * Changing it does not refresh the list, so callers must call a notify method afterwards.
     */
    val items = ArrayList<Any>()
    /**
     * Copied into each sticker's view state at bind time, so a new value appears only on rows
     * bound again.
     */
    var imagePreviewSize = ImagePreviewSize.ORIGINAL

    override fun getItemCount(): Int {
        return items.size
    }

    // View types: 1 header, 2 sticker, 3 fetching, 4 downloading, 5 not downloaded
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CollectionHeader -> 1
            is CollectionFetchingItem -> 3
            is CollectionNotDownloadedItem -> 5
            is CollectionDownloadingItem -> 4
            is Sticker -> 2
            else -> throw IllegalStateException("No type found collection list adapter")
        }
    }

    /**
     * The holder class and the item class match because both come from getItemViewType; a Sticker,
     * for example, gets type 2, then a StickerViewHolder, then the Sticker cast here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = this.items
        when (holder) {
            is StickerViewHolder -> {
                val item = items[position] as Sticker
                holder.binding.keyboardCollection = StickerCollectionItemViewState(item, imagePreviewSize)
                holder.binding.executePendingBindings()
            }
            is CollectionHeaderViewHolder -> {
                val item = items[position] as CollectionHeader
                holder.binding.stickerItem = item
                holder.binding.executePendingBindings()
            }
            is CollectionFetchingViewHolder -> {
                items[position] as CollectionFetchingItem
                holder.binding.updateViews()
                holder.binding.executePendingBindings()
            }
            is CollectionNotDownloadedViewHolder -> {
                val item = items[position] as CollectionNotDownloadedItem
                holder.binding.actionItem = item
                holder.binding.executePendingBindings()
            }
            is CollectionDownloadingViewHolder -> {
                val item = items[position] as CollectionDownloadingItem
                holder.binding.collectionItem = item
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * Throws for any code outside 1 to 5, so these numbers must stay in step with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CollectionHeaderViewHolder(
                parent.inflateBinding(
                    R.layout.item_collection_header
                )
            )

            2 -> StickerViewHolder(
                parent.inflateBinding(R.layout.item_sticker_collection), listener
            )

            3 -> CollectionFetchingViewHolder(
                parent.inflateBinding(R.layout.item_collection_fetching)
            )

            4 -> CollectionDownloadingViewHolder(
                parent.inflateBinding(R.layout.item_collection_downloading)
            )

            5 -> CollectionNotDownloadedViewHolder(
                parent.inflateBinding(
                    R.layout.item_collection_not_downloaded
                ), listener
            )

            else -> throw IllegalStateException("Unknown type for collection list adapter")
        }
    }
}
