/*
 * ACTION_DOWN starts a new SerializablePath at the mapped point, each ACTION_MOVE adds a quadratic
 * segment, and ACTION_UP ends the path with a straight line and hands it over. onDraw draws only
 * the stroke still in progress. A move or up with no prior down finds no path and does nothing.
 */
package com.elvalia.selectionlib.data.gesture.maskedit

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.MotionEvent
import com.elvalia.selectionlib.data.draw.SerializablePath

/**
 * One-finger stroke on the mask. Points are mapped from view to image pixels through the inverse
 * of the view's transform; the finished path goes to the listener on ACTION_UP.
 */
class DrawGesture(private val listener: Listener) {

    interface Listener {
        fun onMaskPathReady(path: SerializablePath)
    }

    private var path: SerializablePath? = null
    private val inverse = Matrix()
    private val point = FloatArray(2)
    private var lastX = 0f
    private var lastY = 0f

    fun onTouchEvent(event: MotionEvent, transformMatrix: Matrix) {
        // Inverted on every event, since the view's transform can change between events.
        transformMatrix.invert(inverse)
        point[0] = event.x
        point[1] = event.y
        inverse.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path = SerializablePath().apply { moveTo(x, y) }
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> path?.let {
                // The previous point is the control point and the midpoint is the end, which
                // smooths corners; last (0,0) and new (10,4) give a curve to (5,2).
                it.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> path?.let {
                // The final line fills the gap between the last midpoint and the point where the
                // finger lifted.
                it.lineTo(x, y)
                // Cleared before the listener runs, so onDraw no longer draws the stroke that was
                // handed over.
                path = null
                listener.onMaskPathReady(it)
            }
        }
    }

    /** Drops the stroke in progress, e.g. when a second finger comes down. */
    fun cancel() {
        path = null
    }

    fun onDraw(canvas: Canvas, paint: Paint) {
        path?.let { canvas.drawPath(it, paint) }
    }
}
