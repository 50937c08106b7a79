package com.elvalia.selectionlib.data.font

import android.content.Context

/**
 * The text editor's fonts: the font files under assets/fonts, named after their file names.
 */
object FontProvider {
    private const val FONT_FOLDER = "fonts"

    @JvmStatic
    fun getFonts(context: Context): MutableList<FontItem> =
        (context.assets.list(FONT_FOLDER) ?: emptyArray())
            .sorted()
            .map { FontItem("$FONT_FOLDER/$it", it.substringBeforeLast('.')) }
            .toMutableList()
}
