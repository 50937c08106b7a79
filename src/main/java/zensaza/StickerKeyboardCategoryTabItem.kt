/*
 * Keyboard tab model: a sticker category plus whether it has a new collection.
 */
package zensaza

import com.elvalia.stickerlibdata.data.StickerCategory

data class StickerKeyboardCategoryTabItem(
    val stickerCategory: StickerCategory,
    val hasNewCollection: Boolean
)
