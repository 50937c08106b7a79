package com.elvalia.selectionlib.data.modify

/**
 * Text alignment of the text editor, with the Gravity value the text field takes; stored by name
 * in saved state.
 */
enum class AlignmentType(val index: Int) {
    LEFT(3),
    CENTER(1),
    RIGHT(5)
}
