/*
 * Pairs one sticker with the preview size its grid cell should use.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import com.elvalia.stickerlibdata.data.Sticker

import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

data class StickerCollectionItemViewState(
    val sticker: Sticker,
    val imagePreviewSize: ImagePreviewSize
)
