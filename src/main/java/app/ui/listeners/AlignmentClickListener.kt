/*
 * Handles one kind of click per instance, chosen by actionType. A value of 0 submits a rating of 2
 * on a rate dialog, and 1 cycles the text alignment of an add-text controller. Any other value
 * reports the sticker library as the picked image source and then closes the bottom sheet. Each
 * branch casts target, so target must be the type that actionType expects.
 */
package app.ui.listeners

import android.view.View
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.selectionlib.data.modify.AlignmentType
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerView
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.action.TakePhotoType
import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.ui.stickerpack.detail.ImageSourceBottomSheetFragment

class AlignmentClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as RateDialogFragment).submitRating(2)
            1 -> {
                val view = target as AddTextControllerView
                val binding = view.binding
                val state = binding.addTextState
                val types = AlignmentType.values()
                // A missing state counts as CENTER when the next value is picked.
                val current = state?.alignmentType ?: AlignmentType.CENTER
                // Move to the next alignment, wrapping around after the last one
                val next = (types.indexOf(current) + 1) % AlignmentType.values().size
                binding.setAddTextState(state?.copy(alignmentType = AlignmentType.values()[next]))
                // Pushes the new state to the views now instead of on the next frame.
                binding.executePendingBindings()
            }
            else -> {
                val fragment = target as ImageSourceBottomSheetFragment
                // The callback is optional; the sheet closes whether or not one is set.
                fragment.onSourceSelected?.invoke(TakePhotoType.STICKER_LIBRARY)
                fragment.dismiss()
            }
        }
    }
}
