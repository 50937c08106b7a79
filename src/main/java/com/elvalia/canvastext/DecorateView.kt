/*
 * A touch-driven base view. ACTION_DOWN tells selectedListener that this view is picked, each
 * ACTION_MOVE translates decorMatrix by the finger's step and redraws, and every event is
 * consumed.
 */
package com.elvalia.canvastext

import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * A view of the sticker frame that can be picked and dragged; its position lives in [decorMatrix].
 */
abstract class DecorateView(context: Context) : View(context) {

    protected abstract val decorMatrix: MyMatrix
    protected var selectedListener: CanvasTextView.StickerListener? = null
    private var lastX = 0f
    private var lastY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> selectedListener?.onStickerSelected(this)
            MotionEvent.ACTION_MOVE -> {
                decorMatrix.postTranslate(event.x - lastX, event.y - lastY)
                invalidate()
            }
        }
        // Saved after every event, so the first move is measured from the down point; for example,
        // down at (10,10) then a move to (14,7) translates by (4,-3).
        lastX = event.x
        lastY = event.y
        return true
    }
}
