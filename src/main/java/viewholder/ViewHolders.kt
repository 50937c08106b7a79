/*
 * Holds one RecyclerView row type for each state of a sticker collection, and each holder keeps
 * its data-binding object for the adapter to fill. Two holders set their click listeners once,
 * when they are created. The listeners read the bound variable at tap time, so a recycled row
 * reports the item bound to it last.
 */
package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyboardCollectionBinding
import app.databinding.ProgressBarBinding
import app.databinding.StickerActionsBinding
import app.databinding.StickerItemBinding
import app.databinding.StickerPreviewBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionAdapter

/** A sticker cell; a tap goes to the listener. */
class StickerViewHolder(
    val binding: KeyboardCollectionBinding,
    listener: StickerCollectionAdapter.CollectionItemListener?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // A tap does nothing when no collection is bound or the listener is null; the listener
        // receives the collection's sticker, not the collection.
        binding.root.setOnClickListener { binding.keyboardCollection?.let { listener?.onStickerClick(it.sticker) } }
    }
}

/** A collection's title row. */
class CollectionHeaderViewHolder(val binding: StickerPreviewBinding) : RecyclerView.ViewHolder(binding.root)

/** A collection being fetched from the catalogue server. */
class CollectionFetchingViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

/** A collection whose sticker files are downloading. */
class CollectionDownloadingViewHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A collection not downloaded yet; a tap on its download button goes to the listener. */
class CollectionNotDownloadedViewHolder(
    val binding: StickerActionsBinding,
    listener: StickerCollectionAdapter.CollectionItemListener?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Only actionLayout takes the tap, not the whole row, and the listener receives the bound
        // item itself.
        binding.actionLayout.setOnClickListener { binding.actionItem?.let { listener?.onNotDownloadedItemClick(it) } }
    }
}
