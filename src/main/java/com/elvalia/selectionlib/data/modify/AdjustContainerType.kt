package com.elvalia.selectionlib.data.modify

/**
 * The panel shown under the modify screen's canvas; stored by name in saved state.
 */
enum class AdjustContainerType {
    OPTION,
    TEXT,
    EMOJI,
    MODIFY,
    BORDER
}
