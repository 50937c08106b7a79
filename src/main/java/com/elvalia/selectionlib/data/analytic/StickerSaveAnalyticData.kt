/*
 * Immutable value holder for sticker-save analytics: flags and counts as Int, outline color as
 * String.
 */
package com.elvalia.selectionlib.data.analytic

data class StickerSaveAnalyticData(
    val isAdjustUsed: Int,
    val numberOfTexts: Int,
    val numberOfEmojis: Int,
    val isOutlineUsed: Int,
    val outlineWidth: Int,
    val outlineColor: String
)
