/*
 * Pairs a ColorType with a selection flag, defaulting to unselected white.
 */
package com.elvalia.selectionlib.data.color

data class ColorItem(
    val isSelected: Boolean = false,
    val color: ColorType = ColorType.WHITE
)
