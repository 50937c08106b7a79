/*
 * Every event goes to the scale gesture first. The first event with more than one pointer cancels
 * any stroke in progress and switches to multi-touch until the next ACTION_DOWN; from then on,
 * drags get the events. The view must implement all three listeners, or construction fails with a
 * ClassCastException.
 */
package com.elvalia.selectionlib.data.gesture.maskedit

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/**
 * Splits the mask view's touches: one finger draws, two fingers pan and pinch. Once a second
 * finger came down, the rest of that gesture draws nothing. [view] is every gesture's listener.
 */
class GestureHandler(view: View) {

    private val drawGesture = DrawGesture(view as DrawGesture.Listener)
    private val dragGesture = DragGesture(view as DragGesture.Listener)
    private val scaleListener = view as ScaleGesture.Listener
    private val scaleGesture = ScaleGesture(view.context, scaleListener)
    private var isMultiTouch = false

    fun handleOnTouch(event: MotionEvent, transformMatrix: Matrix) {
        scaleGesture.onTouchEvent(event)
        // Every new gesture starts as a one-finger stroke.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) isMultiTouch = false
        if (event.pointerCount > 1 && !isMultiTouch) {
            isMultiTouch = true
            drawGesture.cancel()
        }
        if (isMultiTouch) {
            dragGesture.onTouchEvent(event)
            // When the last finger lifts after a multi-touch gesture, the listener is told the
            // boundary may have changed after the pan or pinch.
            if (event.actionMasked == MotionEvent.ACTION_UP) scaleListener.onBoundaryMayChange()
        } else {
            drawGesture.onTouchEvent(event, transformMatrix)
        }
    }

    fun onDraw(canvas: Canvas, paint: Paint) {
        drawGesture.onDraw(canvas, paint)
    }
}
