/*
 * Maps colour and alignment enums to derived values. Each when has no else branch, so adding an
 * enum constant stops compilation until it is given a branch.
 */
package com.elvalia.selectionlib.utils

import android.text.Layout
import com.elvalia.selectionlib.data.color.ColorType
import com.elvalia.selectionlib.data.modify.AlignmentType

/**
 * WHITE maps to BLACK, and every other colour, BLACK included, maps to WHITE.
 */
fun ColorType.invertColor(): ColorType {
    return when (this) {
        ColorType.WHITE -> ColorType.BLACK
        ColorType.BLACK -> ColorType.WHITE
        ColorType.RED -> ColorType.WHITE
        ColorType.YELLOW -> ColorType.WHITE
        ColorType.GREEN -> ColorType.WHITE
        ColorType.BLUE -> ColorType.WHITE
        ColorType.PINK -> ColorType.WHITE
        ColorType.PURPLE -> ColorType.WHITE
        ColorType.ORANGE -> ColorType.WHITE
        ColorType.BROWN -> ColorType.WHITE
        ColorType.BLUE_GREY -> ColorType.WHITE
    }
}

/**
 * BLACK is chosen for WHITE, YELLOW, GREEN, BLUE and PINK, and WHITE for the rest. This differs
 * from invertColor on YELLOW, GREEN, BLUE and PINK.
 */
fun ColorType.contrastTextColor(): ColorType {
    return when (this) {
        ColorType.WHITE -> ColorType.BLACK
        ColorType.BLACK -> ColorType.WHITE
        ColorType.RED -> ColorType.WHITE
        ColorType.YELLOW -> ColorType.BLACK
        ColorType.GREEN -> ColorType.BLACK
        ColorType.BLUE -> ColorType.BLACK
        ColorType.PINK -> ColorType.BLACK
        ColorType.PURPLE -> ColorType.WHITE
        ColorType.ORANGE -> ColorType.WHITE
        ColorType.BROWN -> ColorType.WHITE
        ColorType.BLUE_GREY -> ColorType.WHITE
    }
}

/**
 * ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so LEFT and RIGHT swap in
 * right-to-left text.
 */
fun AlignmentType.toLayoutAlignment(): Layout.Alignment {
    return when (this) {
        AlignmentType.LEFT -> Layout.Alignment.ALIGN_NORMAL
        AlignmentType.CENTER -> Layout.Alignment.ALIGN_CENTER
        AlignmentType.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
    }
}
