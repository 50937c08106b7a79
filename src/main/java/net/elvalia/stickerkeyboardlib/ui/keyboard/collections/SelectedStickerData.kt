/*
 * Bundles a sticker with its category and collection identifiers.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import com.elvalia.stickerlibdata.data.Sticker

data class SelectedStickerData(
    val categoryId: String,
    val collectionId: Int,
    val sticker: Sticker
)
