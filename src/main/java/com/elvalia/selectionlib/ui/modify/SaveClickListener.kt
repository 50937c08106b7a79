/*
 * Handles the save buttons of the modify screen: type 0 expects a ModifyFragment as target, and
 * any other type dismisses the AlertDialog given as target. For type 0 the click either commits
 * the adjust (mask) edits or saves the finished sticker, depending on whether the modify view is
 * visible. Committing logs an event, resets the edit history, switches the screen and option
 * container back, stores the result bitmap and copies the new border onto the result view. Saving
 * collects the placed stickers, logs their analytics and passes the result view's output to
 * HandleSaveClickCallback.
 */
package com.elvalia.selectionlib.ui.modify

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.elvalia.selectionlib.data.analytic.StickerSaveAnalyticData
import com.elvalia.selectionlib.data.color.ColorItem
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.sticker.StickerView
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

class SaveClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val modifyFragment = target as ModifyFragment
                val modifyViewState = modifyFragment.viewModel.screenState.value
                // A null screen state counts as not visible and falls through to the sticker save
                // branch.
                if (modifyViewState?.isModifyViewVisible == true) {
                    // Read before hasUnsavedChanges is reset below, so the event reports whether
                    // edits existed at the moment of saving.
                    val isChanged = modifyFragment.binding.modifyView.hasUnsavedChanges
                    val parameters = LinkedHashMap<String, Any?>()
                    val extras = emptyMap<String, Any?>()
                    parameters["is_changed"] = isChanged
                    EventBox.sendEvent(
                        EventData("adjust_saved", parameters, extras)
                    )
                    modifyFragment.binding.modifyView.apply {
                        hasUnsavedChanges = false
                        drawingHistory.clear()
                    }
                    modifyFragment.updateScreenState(
                        ModifyScreenViewState(true)
                    )
                    modifyFragment.updateOptionContainerState(
                        OptionContainerViewState(
                            AdjustContainerType.OPTION
                        )
                    )

                    // The result bitmap is written to file only when the modify view has produced
                    // one; a null result skips the save.
                    modifyFragment.binding.modifyView.result?.let {
                        modifyFragment.saveInitialBitmapToFile(it, true)
                    }
                    // Stored on the fragment so it outlives this click; it is read back just below
                    // as the path copied into the result view.
                    modifyFragment.borderPath = modifyFragment.binding.modifyView.getBorderPath()

                    // Show the adjusted result together with its border on the result view
                    val binding = modifyFragment.binding
                    val initialBitmap = modifyFragment.initialBitmap
                    val result = modifyFragment.binding.modifyView.result
                    val path = modifyFragment.borderPath
                    val resultView = binding.resultView
                    resultView.sourceBitmap = initialBitmap
                    resultView.resultBitmap = result
                    // The result view keeps its own Path object, so its contents are cleared and
                    // then replaced with the fragment's border rather than the reference being
                    // swapped.
                    resultView.borderPath.reset()
                    resultView.borderPath.set(path)
                    resultView.refresh()
                } else {
                    // Only direct children of the sticker frame that are StickerView instances are
                    // kept, in their child order; other views such as text are not counted here.
                    val stickerViews = modifyFragment.binding.stickerFrame.children
                        .filter { it is StickerView }
                        .map { it as StickerView }
                        .toList()

                    val borderColorAdapter = modifyFragment.borderColorAdapter
                    // selectedIndex must point into colorList at a ColorItem; an out-of-range
                    // index or another item type throws here. The color's name becomes the
                    // outline_color value.
                    val htmlColor = (borderColorAdapter.colorList[borderColorAdapter.selectedIndex] as ColorItem)
                        .color
                        .name
                    // The arguments are positional, so their order must match the
                    // StickerSaveAnalyticData constructor.
                    val stickerSaveAnalyticData = StickerSaveAnalyticData(
                        modifyFragment.canvasHeight,
                        modifyFragment.binding.resultView.numberOfTexts,
                        stickerViews.size,
                        modifyFragment.canvasWidth,
                        modifyFragment.binding.resultView.getBorderWith(),
                        htmlColor
                    )
                    val eventBuilder = EventData.Builder("sticker_saved")
                    eventBuilder.addData("is_adjust_used" to stickerSaveAnalyticData.isAdjustUsed)
                    eventBuilder.addData("num_texts" to stickerSaveAnalyticData.numberOfTexts)
                    eventBuilder.addData("num_emojis" to stickerSaveAnalyticData.numberOfEmojis)
                    eventBuilder.addData("is_outline_used" to stickerSaveAnalyticData.isOutlineUsed)
                    eventBuilder.addData("outline_width" to stickerSaveAnalyticData.outlineWidth)
                    eventBuilder.addData("outline_color" to stickerSaveAnalyticData.outlineColor)
                    EventBox.sendEvent(eventBuilder.build())
                    // The sticker views are handed to the result view before getResult is called.
                    modifyFragment.binding.resultView.setStickerViews(stickerViews)
                    // When getResult returns null the callback is not run and nothing is saved.
                    modifyFragment.binding.resultView.getResult()?.let(HandleSaveClickCallback(modifyFragment))
                }
            }
            else -> {
                (target as AlertDialog).dismiss()
            }
        }
    }
}
