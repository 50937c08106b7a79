/*
 * A DecorateView whose matrix is its TextData's canvasMatrix, so dragging the view moves the text
 * and changes what the TextData parcels. onDraw applies that matrix and draws the message in white
 * at 48 pixels. The context parameter is nullable but must not be null, because the constructor
 * dereferences it.
 */
package com.elvalia.canvastext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.elvalia.sticker.StickerData

/**
 * A text of the sticker frame, drawn at its matrix. The control bitmaps are kept for its handles.
 */
class CanvasTextView(
    context: Context?,
    val textData: TextData,
    val removeBitmap: Bitmap?,
    val scaleBitmap: Bitmap?,
    val editBitmap: Bitmap?,
    val alignBitmap: Bitmap?,
    val boundBoxBitmap: Bitmap?
) : DecorateView(context!!) {

    interface StickerListener {
        fun onStickerSelected(view: DecorateView)
        fun onStickerChanged(data: StickerData)
    }

    /**
     * Returns the TextData's own matrix rather than a copy, so translations made by DecorateView
     * land in textData.
     */
    override val decorMatrix: MyMatrix get() = textData.canvasMatrix
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 48f
    }
    private var singleTapListener: ViewTask? = null

    fun setTextAndStickerViewSelectedListener(listener: StickerListener) {
        // Stores the listener into DecorateView's selectedListener, which its onTouchEvent calls
        // on ACTION_DOWN.
        selectedListener = listener
    }

    fun setSingleTapListener(task: ViewTask?) {
        singleTapListener = task
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.save()
        canvas.concat(decorMatrix)
        // The baseline sits one text size below the matrix origin, so the top of the text starts
        // near that origin instead of above it.
        canvas.drawText(textData.message, 0f, paint.textSize, paint)
        canvas.restore()
    }
}
