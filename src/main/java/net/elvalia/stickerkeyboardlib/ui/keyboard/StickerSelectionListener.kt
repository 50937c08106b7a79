/*
 * Single-method callback through which a keyboard page hands each tapped sticker's
 * SelectedStickerData to its host.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.SelectedStickerData

/** Told when a sticker is tapped on a keyboard page. */
interface StickerSelectionListener {
    fun onStickerSelected(selectedSticker: SelectedStickerData)
}
