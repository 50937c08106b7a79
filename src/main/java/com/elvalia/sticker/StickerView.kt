package com.elvalia.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.elvalia.canvastext.CanvasTextView
import com.elvalia.canvastext.DecorateView
import com.elvalia.canvastext.MyMatrix

/**
 * A sticker of the sticker frame: its bitmap drawn at the data's matrix and offset. A sticker
 * without saved data starts at the frame's top-left.
 */
open class StickerView(
    context: Context?,
    val stickerBitmap: Bitmap?,
    data: StickerData?,
    val removeBitmap: Bitmap?,
    val scaleBitmap: Bitmap?,
    resId: Int,
    path: String?
) : DecorateView(context!!) {

    val stickerData: StickerData = data ?: StickerData(path = path, resId = resId)
    val stickerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    override val decorMatrix: MyMatrix get() = stickerData.canvasMatrix

    fun setTextAndStickerSelectedListner(listener: CanvasTextView.StickerListener) {
        selectedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = stickerBitmap ?: return
        canvas.save()
        canvas.concat(decorMatrix)
        canvas.drawBitmap(bitmap, stickerData.xPos, stickerData.yPos, stickerPaint)
        canvas.restore()
    }
}
