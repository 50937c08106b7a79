package com.elvalia.selectionlib.ui.modify

import android.view.View
import com.elvalia.selectionlib.data.brush.BrushType
import com.elvalia.selectionlib.data.modify.AdjustContainerType
import com.elvalia.selectionlib.ui.modify.maskedit.BrushViewState
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

/**
 * The modify screen's buttons (their handlers were merged into shared listener classes; the
 * ModifyFragment branches of those are these): ADJUST, CANCEL, PAINT, CLEAR, UNDO, REDO,
 * OUTLINE_APPLY, TEXT.
 */
class ModifyOptionClickListener(private val fragment: ModifyFragment, private val type: Int) :
    View.OnClickListener {

    companion object {
        const val ADJUST = 1
        const val CANCEL = 2
        const val PAINT = 3
        const val CLEAR = 4
        const val UNDO = 5
        const val REDO = 6
        const val OUTLINE_APPLY = 7
        const val TEXT = 8
    }

    override fun onClick(view: View?) {
        when (type) {
            ADJUST -> {
                EventBox.sendEvent(EventData("adjust_clicked", mapOf(), mutableMapOf()))
                // The adjust panel starts with the clearing brush.
                fragment.viewModel.brushState.value = BrushViewState(BrushType.CLEAR)
                // The modify view and the MODIFY container are switched together, so the panel
                // matches the screen.
                fragment.updateScreenState(ModifyScreenViewState(isModifyViewVisible = true))
                fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.MODIFY))
            }
            CANCEL -> {
                when (fragment.viewModel.optionContainerState.value?.currentContainerType) {
                    null, AdjustContainerType.OPTION -> fragment.onBackPressed?.invoke()
                    else -> {
                        val modifyView = fragment.binding.modifyView
                        EventBox.sendEvent(
                            EventData("adjust_discard", mapOf("is_changed" to modifyView.hasUnsavedChanges), mutableMapOf())
                        )
                        // Every stroke of this adjust session is undone.
                        modifyView.apply {
                            hasUnsavedChanges = false
                            repeat(drawingHistory.size) {
                                drawingHistory.pop()
                                undo()
                            }
                        }
                        fragment.updateScreenState(ModifyScreenViewState(isResultContainerVisible = true))
                        fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
                    }
                }
            }
            PAINT -> fragment.viewModel.brushState.value = BrushViewState(BrushType.PAINT)
            CLEAR -> fragment.viewModel.brushState.value = BrushViewState(BrushType.CLEAR)
            UNDO -> fragment.binding.modifyView.undo()
            REDO -> fragment.binding.modifyView.redo()
            OUTLINE_APPLY -> {
                val adapter = fragment.borderColorAdapter
                val color = adapter.colorList[adapter.selectedIndex].color.name
                EventBox.sendEvent(
                    EventData(
                        "outline_saved",
                        mapOf("outline_width" to fragment.binding.resultView.getBorderWith(), "outline_color" to color),
                        mutableMapOf()
                    )
                )
                // After logging, the screen returns to the option container.
                fragment.updateOptionContainerState(OptionContainerViewState(AdjustContainerType.OPTION))
            }
            else -> ModifyFragment.onTextClicked(fragment)
        }
    }
}
