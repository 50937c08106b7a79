package com.elvalia.selectionlib.ui.modify

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.datastore.preferences.protobuf.e_2
import com.google.android.gms.internal.measurement.w4_2
import com.elvalia.selectionlib.data.analytic.StickerSaveAnalyticData
import com.elvalia.selectionlib.data.color.ColorItem
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.sticker.StickerView
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

/**
 * type 0 expects a ModifyFragment as target. Any other value expects an AlertDialog, which is
 * simply dismissed.
 */
class SaveClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val modifyFragment = target as ModifyFragment
                val modifyViewState = modifyFragment.viewModel.modifyViewState.value
                // A null view state counts as not visible, so the click falls through to the
                // sticker save path.
                if (modifyViewState?.isModifyViewVisible == true) {
                    // Read before the flag is reset below, otherwise is_changed would always
                    // report false.
                    val isChanged = modifyFragment.binding.modifyView.hasUnsavedChanges
                    val parameters = LinkedHashMap<String, Any?>()
                    val extras = e_2.b(parameters, emptyMap<String, Any?>(), emptyMap<String, Any?>())
                    parameters["is_changed"] = isChanged
                    EventBox.sendEvent(
                        EventData("adjust_saved", parameters, extras)
                    )
                    // Clearing the flag and the history makes the current result the new baseline
                    // for later edits.
                    modifyFragment.binding.modifyView.apply {
                        hasUnsavedChanges = false
                        drawingHistory.clear()
                    }
                    modifyFragment.setScreenViewState(
                        ModifyScreenViewState(true)
                    )
                    modifyFragment.setOptionContainerViewState(
                        OptionContainerViewState(
                            AdjustContainerType.OPTION
                        )
                    )

                    modifyFragment.saveInitialBitmapToFile(
                        modifyFragment.binding.modifyView.result,
                        true
                    )
                    // Copied onto the fragment first because the result view reads it back from
                    // there below.
                    modifyFragment.borderPath = modifyFragment.binding.modifyView.borderPath

                    // Show the adjusted result together with its border on the result view
                    val binding = modifyFragment.binding
                    val initialBitmap = modifyFragment.initialBitmap
                    val result = modifyFragment.binding.modifyView.result
                    val path = modifyFragment.borderPath
                    val resultView = binding.resultView
                    resultView.sourceBitmap = initialBitmap
                    resultView.resultBitmap = result
                    // The result view keeps its own Path instance, and its contents are
                    // overwritten rather than the reference being shared.
                    resultView.borderPath.reset()
                    resultView.borderPath.set(path)
                    resultView.refresh()
                } else {
                    // Only StickerView children are counted as emojis. Other children of the
                    // container are ignored.
                    val stickerViews = modifyFragment.binding.modifyStickerViewContainer.children
                        .filter { it is StickerView }
                        .map { it as StickerView }
                        .toList()

                    val borderColorAdapter = modifyFragment.borderColorAdapter
                    // selectedIndex must lie within currentList and point at a ColorItem,
                    // otherwise this throws.
                    val htmlColor = (borderColorAdapter.currentList[borderColorAdapter.selectedIndex] as ColorItem)
                        .color
                        .name
                    // Only six raw values are passed in. The is_adjust_used and is_outline_used
                    // flags come from StickerSaveAnalyticData itself.
                    val stickerSaveAnalyticData = StickerSaveAnalyticData(
                        modifyFragment.canvasHeight,
                        modifyFragment.binding.resultView.numberOfTexts,
                        stickerViews.size,
                        modifyFragment.canvasWidth,
                        modifyFragment.binding.resultView.borderWith,
                        htmlColor
                    )
                    val eventBuilder = EventData.Builder("sticker_saved")
                    eventBuilder.add("is_adjust_used" to stickerSaveAnalyticData.isAdjustUsed)
                    eventBuilder.add("num_texts" to stickerSaveAnalyticData.numberOfTexts)
                    eventBuilder.add("num_emojis" to stickerSaveAnalyticData.numberOfEmojis)
                    eventBuilder.add("is_outline_used" to stickerSaveAnalyticData.isOutlineUsed)
                    eventBuilder.add("outline_width" to stickerSaveAnalyticData.outlineWidth)
                    eventBuilder.add("outline_color" to stickerSaveAnalyticData.outlineColor)
                    EventBox.sendEvent(eventBuilder.build())
                    // The sticker views must be set before the result is read on the next line.
                    modifyFragment.binding.resultView.setStickerViews(stickerViews)
                    w4_2.l(modifyFragment.binding.resultView.result, HandleSaveClickCallback(modifyFragment))
                }
            }
            else -> {
                (target as AlertDialog).dismiss()
            }
        }
    }
}
