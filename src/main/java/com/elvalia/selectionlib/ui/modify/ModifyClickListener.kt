package com.elvalia.selectionlib.ui.modify

import android.view.View
import com.elvalia.selectionlib.R
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData
import net.elvalia.marketlibrary.ui.list.sticker.StickerAdapter
import net.elvalia.stickerkeyboardlib.ui.StickerKeyboard

/**
 * One class serves two click sources, and type decides how target is cast: 0 expects a
 * ModifyFragment and any other value a StickerAdapter.ViewHolder. A mismatched pair throws
 * ClassCastException on click.
 */
class ModifyClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Emoji button of the modify screen: opens the sticker keyboard
                val modifyFragment = target as ModifyFragment
                val parameters = LinkedHashMap<String, Any?>()
                val extras = emptyMap<String, Any?>()
                EventBox.sendEvent(
                    EventData("emoji_clicked", parameters, extras)
                )
                modifyFragment.updateOptionContainerState(
                    OptionContainerViewState(
                        AdjustContainerType.EMOJI
                    )
                )
                StickerKeyboard.show(
                    modifyFragment.childFragmentManager,
                    modifyFragment.binding.stickerFrame,
                    R.id.sticker_keyboard_container,
                    R.id.containerStickerMarket,
                    ShowStickerKeyboardCallback(modifyFragment)
                )
            }
            else -> {
                // Sticker item in the market list
                val viewHolder = target as StickerAdapter.StickerViewHolder
                // The holder's card click hands its bound item to the item listener; an unbound
                // holder or no listener makes the click do nothing.
                viewHolder.binding.cardView.performClick()
            }
        }
    }
}
