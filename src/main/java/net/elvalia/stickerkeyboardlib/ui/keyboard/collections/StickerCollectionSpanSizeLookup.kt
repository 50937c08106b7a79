/*
 * Tells a GridLayoutManager how many columns each row of a sticker collection page spans, by
 * looking at the fragment adapter's item at that position.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import androidx.recyclerview.widget.GridLayoutManager
import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments

/** A sticker takes one cell; headers and fetching/downloading rows take the whole row. */
class StickerCollectionSpanSizeLookup(
    private val fragment: StickerCollectionFragment,
    private val arguments: CollectionFragmentArguments
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * A position past the end gives null, which is not a Sticker, so it also spans
     * arguments.spanCount.
     */
    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter.items.getOrNull(position) is Sticker) 1 else arguments.spanCount
}
