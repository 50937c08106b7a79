/*
 * Tracks the midpoint of pointers 0 and 1. NaN means there is no baseline yet, so the first
 * two-finger event only sets it, and each later ACTION_MOVE reports the step. For example, a
 * midpoint of (100,100) followed by (110,95) reports (10,-5).
 */
package com.elvalia.selectionlib.data.gesture.maskedit

import android.view.MotionEvent

/**
 * Two-finger pan: reports how far the midpoint of the first two pointers moved.
 */
class DragGesture(private val listener: Listener) {

    interface Listener {
        fun onTwoFingerScrollEvent(x: Float, y: Float)
    }

    private var lastX = Float.NaN
    private var lastY = Float.NaN

    fun onTouchEvent(event: MotionEvent) {
        // Resetting on ACTION_POINTER_UP stops the pointer indexes that shift after a lift from
        // showing up as a jump.
        if (event.pointerCount < 2 || event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            lastX = Float.NaN
            lastY = Float.NaN
            return
        }
        val x = (event.getX(0) + event.getX(1)) / 2f
        val y = (event.getY(0) + event.getY(1)) / 2f
        if (event.actionMasked == MotionEvent.ACTION_MOVE && !lastX.isNaN()) {
            listener.onTwoFingerScrollEvent(x - lastX, y - lastY)
        }
        lastX = x
        lastY = y
    }
}
