/*
 * Backs a grid with one header cell for the pack's tray icon, followed by a fixed run of sticker
 * slots. Each slot is filled by matching its adapter position against the position stored on each
 * sticker, so a slot with no match renders with a null sticker. Callers set stickerPack, stickers
 * and actionListener. A click or long click on the header goes to actionListener with the header's
 * adapter position.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StickerPackFooterBinding
import app.binding2.StickerPackItemBinding
import com.elvalia.selectionlib.ui.modify.text.ActionClickListener
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerItemActionType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack

class StickerAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Passed as the action type to StickerActionClickListener, whose branch for 0 treats the
         * payload as a FirstItemViewHolder.
         */
        const val TAG_VALUE = 0
        const val ITEM_TYPE = 1
        const val FIRST_ITEM_TYPE = 10
    }

    var stickerPack: StickerPack? = null

    var stickers: List<Sticker> = emptyList()

    var actionListener: ((StickerItemActionType, Int) -> Unit)? = null

    /**
     * Looks up a slot's sticker in two passes: first it finds the first sticker whose position
     * equals pos, then it returns the first sticker in the list that shares that sticker's id, so
     * with duplicate ids an earlier entry wins. For example, if stickers holds id 7 at position 2
     * and id 5 at position 3, pos 3 returns the id-5 sticker and pos 4 returns null.
     */
    fun getStickerAtPosition(pos: Int): Sticker? {
        val candidatePositions = stickers.filter { it.position == pos }
        if (candidatePositions.isNotEmpty()) {
            val candidates = stickers.filter { candidatePositions[0].id == it.id }
            if (candidates.isNotEmpty()) {
                return candidates[0]
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        // The first item plus 30 sticker slots
        return 31
    }

    /**
     * Only position 0 gets the header type; every other position gets ITEM_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) FIRST_ITEM_TYPE else ITEM_TYPE
    }

    /**
     * Slot holders store their sticker and position for the click handler; the icon is set only
     * when the sticker exists and iconPath returns a non-null value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickerItemViewHolder) {
            val item = getStickerAtPosition(position)
            holder.sticker = item
            holder.itemPosition = position
            val binding = holder.binding
            item?.let {
                it.iconPath(binding.root.context)?.let { path -> binding.iconView.setImageURI(path) }
            }
            val itemViewModel = StickerItemViewState(item)
            binding.setMFooterViewModel(itemViewModel)
            // Applies the new view state immediately rather than on the next frame, so a recycled
            // view does not briefly show the previous slot.
            binding.executePendingBindings()
        } else if (holder is FirstItemViewHolder) {
            val itemViewModel = FirstStickerItemViewState(stickerPack)
            val binding = holder.binding
            binding.setMItemViewModel(itemViewModel)
            binding.executePendingBindings()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FIRST_ITEM_TYPE) {
            // Inflated without a parent; RecyclerView attaches the root itself.
            FirstItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_sticker_first_item,
                    null,
                    false,
                    null
                )
            )
        } else {

            StickerItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_sticker_item,
                    null,
                    false,
                    null
                )
            )
        }
    }

    inner class FirstItemViewHolder(val binding: StickerPackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // A tap on the header becomes an add-tray-icon request and a long press becomes a
            // delete request, both through actionListener.
            val listener = StickerActionClickListener(this@StickerAdapter, this, TAG_VALUE)
            binding.thumbnailContainer.setOnClickListener(listener)
            binding.thumbnailContainer.setOnLongClickListener(
                TrayIconLongClickListener(
                    this@StickerAdapter,
                    this
                )
            )
        }
    }

    inner class StickerItemViewHolder(val binding: StickerPackFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var itemPosition: Int = 0
        var sticker: Sticker? = null

        init {
            binding.root.setOnClickListener(ActionClickListener(1, this, this@StickerAdapter))

        }


    }

}
