/*
 * Raises a sticker's view above its siblings when that sticker is selected on a CanvasTextView,
 * and ignores change events.
 */
package net.elvalia.stickerkeyboardlib.util

import com.elvalia.canvastext.CanvasTextView
import com.elvalia.canvastext.DecorateView
import com.elvalia.sticker.StickerData

class BringToFrontListener : CanvasTextView.StickerListener {
    override fun onStickerSelected(decorateView: DecorateView) = decorateView.bringToFront()
    override fun onStickerChanged(data: StickerData) {}
}
