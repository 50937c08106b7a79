/*
 * Keeps text models keyed by id in insertion order, tracks which one is active, and sends gesture
 * input to that one. activateText picks the model under a touch point and moves it to the end of
 * the map, so it comes last in textModels. Rotate, scale and scroll act only on the active model
 * and do nothing when none is active or its id has no entry. A model must be added with addText
 * before it can be activated, queried or updated by id.
 */
package com.elvalia.selectionlib.data.text

import com.elvalia.selectionlib.data.draw.ContainerData
import com.elvalia.selectionlib.ui.modify.text.AddTextControllerViewState
import com.elvalia.selectionlib.utils.toLayoutAlignment

class TextModelController {

    companion object {
        /** The next id a new text model gets. */
        @JvmField
        var textIdCounter = 0
    }

    private var textModelMap: LinkedHashMap<Int, TextModel> = linkedMapOf()
    private var activeTextModelId: Int? = null

    fun activateText(x: Float, y: Float) {
        // Cleared first so that a touch hitting no text leaves nothing active.
        activeTextModelId = null
        // Each match overwrites the id, so with overlapping texts the one latest in map order
        // wins: if ids 1 and 3 both contain the point, 3 becomes active.
        textModelMap.entries.forEach { entry ->
            if (entry.value.contains(x, y)) {
                activeTextModelId = entry.key
            }
        }

        //reorder last edited text to last.
        activeTextModelId?.let { lastEditedStickerId ->
            if (textModelMap.containsKey(lastEditedStickerId)) {
                val lastEditedStickerModel = textModelMap[activeTextModelId]!!
                // Removing and reinserting is needed because a LinkedHashMap keeps first insertion
                // order; reassigning an existing key alone would not move the entry to the end.
                textModelMap.remove(lastEditedStickerId)
                textModelMap[lastEditedStickerId] = lastEditedStickerModel
            }
        }
    }

    /**
     * The given id becomes the map key, so an existing id is replaced; initialText must be
     * non-null or this throws, and width 180, text size 30 and padding 5 are fixed starting
     * values.
     */
    fun addText(textModelId: Int, viewState: AddTextControllerViewState, textStateData: TextStateData?, containerData: ContainerData) {
        val textModel = TextModel(
            viewState = viewState,
            textModelId = textModelId,
            text = viewState.initialText!!,
            width = 180f,
            fontItem = viewState.fontItem,
            alignment = viewState.alignmentType.toLayoutAlignment(),
            textSize = 30f,
            textColor = viewState.textColor,
            textStrokeColor = viewState.textStrokeColor,
            textStyleType = viewState.textStyleType,
            backgroundColor = viewState.backgroundColor,
            strokeWidth = viewState.strokeWidth,
            containerData = containerData,
            data = textStateData,
            textPadding = 5f
        )

        textModelMap[textModel.textModelId] = textModel
    }

    val activeTextId: Int?
        get() = activeTextModelId

    val activeTextModel: TextModel?
        get() = activeTextModelId?.let { activeTextId ->
            textModelMap[activeTextId]
        }

    fun getAddTextControllerViewState(textId: Int): AddTextControllerViewState? {
        return textModelMap[textId]?.viewState
    }

    /**
     * Returns a copy in map order, so the most recently activated text comes last.
     */
    val textModels: List<TextModel>
        get() = textModelMap.values.toList()

    fun rotateActiveText(angle: Float) {
        activeTextModelId?.let { activeTextId ->
            textModelMap[activeTextId]?.rotate(
                angle
            )
        }
    }

    fun scaleActiveText(scale: Float, scaleFocusX: Float, scaleFocusY: Float) {
        activeTextModelId?.let { activeTextId ->
            textModelMap[activeTextId]?.scale(
                scale,
                scaleFocusX,
                scaleFocusY
            )
        }
    }

    fun scrollActiveText(distanceX: Float, distanceY: Float) {
        activeTextModelId?.let { activeTextId ->
            textModelMap[activeTextId]?.translate(
                distanceX,
                distanceY
            )
        }
    }

    /**
     * Applies to every model, not only the active one.
     */
    fun updateContainerData(containerData: ContainerData) {
        textModelMap.values.forEach { textModel ->
            textModel.updateContainerData(containerData)
        }
    }

    fun getTextStateData(textId: Int): TextStateData? {
        return textModelMap[textId]?.textStateData
    }

    fun updateTextModel(textModelId: Int, viewState: AddTextControllerViewState) {
        textModelMap[textModelId]?.updateTextModel(viewState)
    }
}
