package com.elvalia.selectionlib.data.text

import com.elvalia.selectionlib.data.color.ColorItem
import com.elvalia.selectionlib.data.color.ColorType

/**
 * The colour swatches of the text editor and the outline: one per ColorType, the first selected.
 */
object TextColorProvider {
    @JvmStatic
    fun getTextColors(): List<ColorItem> =
        ColorType.values().mapIndexed { index, colorType -> ColorItem(index == 0, colorType) }
}
