package com.elvalia.selectionlib.data.text

/**
 * How a text is drawn: plain, in the chosen font, outlined, on a coloured background, or with an
 * outer stroke. Stored by name in saved state.
 */
enum class TextStyleType {
    NORMAL,
    FONT,
    OUTLINE,
    BACKGROUND,
    OUTER_STROKE
}
