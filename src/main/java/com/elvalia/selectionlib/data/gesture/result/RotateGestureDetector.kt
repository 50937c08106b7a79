package com.elvalia.selectionlib.data.gesture.result

import android.content.Context
import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Two-finger rotation: reports the change of the angle of the line between the first two pointers
 * since the last move, in degrees.
 */
class RotateGestureDetector(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val listener: OnRotateGestureListener
) {

    interface OnRotateGestureListener {
        fun onRotate(detector: RotateGestureDetector): Boolean
    }

    open class SimpleOnRotateGestureListener : OnRotateGestureListener {
        override fun onRotate(detector: RotateGestureDetector): Boolean = false
    }

    var rotationDegreesDelta = 0f
        private set

    private var previousAngle = Float.NaN

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount < 2 || event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            previousAngle = Float.NaN
            return false
        }
        val angle = Math.toDegrees(
            atan2(
                (event.getY(1) - event.getY(0)).toDouble(),
                (event.getX(1) - event.getX(0)).toDouble()
            )
        ).toFloat()
        var handled = false
        if (event.actionMasked == MotionEvent.ACTION_MOVE && !previousAngle.isNaN()) {
            rotationDegreesDelta = previousAngle - angle
            handled = listener.onRotate(this)
        }
        previousAngle = angle
        return handled
    }
}
