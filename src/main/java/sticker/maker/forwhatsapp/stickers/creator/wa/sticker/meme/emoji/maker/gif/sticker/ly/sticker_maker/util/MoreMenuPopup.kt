/*
 * Shows a two-item drop-down menu anchored under a given view. subtitleText triggers the rename
 * callback and titleText triggers the other action. Each tap runs its callback first and then
 * dismisses the popup.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.util

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.binding2.ItemTextBinding
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.R

object MoreMenuPopup {

    fun showMoreMenu(
        inflater: LayoutInflater,
        popUpView: View,
        renameClicked: () -> Unit,
        action: () -> Unit
    ) {
        // Inflated with no parent and without attaching, because the PopupWindow supplies its own
        // container.
        val binding = DataBindingUtil.inflate<ItemTextBinding>(inflater, R.layout.popup_detail_more_menu, null, false)
        // Passing true makes the window focusable, so it receives key input and a back press
        // dismisses it.
        val popupWindow = PopupWindow(
            binding.root,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )

        // set click listeners for the menu items

        val renameClickListener = RenameClickListener(renameClicked, popupWindow)
        binding.subtitleText.setOnClickListener(renameClickListener)

        // Runs the caller's action before closing, the same order RenameClickListener uses.
        val removeListener = View.OnClickListener {
            action.invoke()
            popupWindow.dismiss()
        }
        binding.titleText.setOnClickListener(removeListener)
        // dismiss the popup window when touched outside
        popupWindow.isOutsideTouchable = true
        // -1 asks PopupWindow for its default animation; 0 would turn animation off.
        popupWindow.animationStyle = -1

        // show the popup
        popupWindow.showAsDropDown(popUpView)
    }
}
