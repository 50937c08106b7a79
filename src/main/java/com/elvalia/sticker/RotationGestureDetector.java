package com.elvalia.sticker;

import android.view.MotionEvent;

/**
 * Util class that detects rotation gestures from 2 finger  {@link MotionEvent}s.
 * <p>
 * First this must receive all touch events in {@link #onTouchEvent(MotionEvent)}.
 */
public final class RotationGestureDetector {

    /**
     * The listener that gets notified of rotation changes.
     */
    public final OnRotationListener listener;

    /**
     * Pointer ids of the two tracked fingers. -1 means that slot is empty, and ACTION_MOVE reports
     * nothing unless both slots are filled.
     */
    public int firstPointerId, secondPointerId;

    /**
     * Most recent angle, in degrees.
     */
    public float angle;

    /**
     * First point's X, Y coordinates.
     */
    public float firstX, firstY;

    /**
     * Second point's X, Y coordinates.
     */
    public float secondX, secondY;

    /**
     * Construct a RotationGestureDetector.
     *
     * @param listener The listener that will be notified when rotation events happen.
     */
    public RotationGestureDetector(OnRotationListener listener) {
        this.listener = listener;
        firstPointerId = -1;
        secondPointerId = -1;
    }

    /**
     * Accepts MotionEvents and dispatches events to a {@link OnRotationListener}
     * when rotation events occur.
     *
     * @param event The event to process
     */
    public final void onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Ids are stored rather than indices because a pointer's index can shift as other
                // fingers go down or up.
                firstPointerId = event.getPointerId(event
                        .getActionIndex());
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                secondPointerId = event.getPointerId(event
                        .getActionIndex());
                int firstPointerIndex = event
                        .findPointerIndex(firstPointerId);
                int secondPointerIndex = event
                        .findPointerIndex(secondPointerId);
                int size = event.getPointerCount();
                // ignore the event if either pointer is not part of it
                if (firstPointerIndex < 0 || firstPointerIndex >= size
                        || secondPointerIndex < 0 || secondPointerIndex >= size)
                    break;
                // These positions are the baseline for the whole gesture. Moves never update them,
                // so angle is the total rotation since the second finger landed, not the change
                // since the last move.
                firstX = event.getX(firstPointerIndex);
                firstY = event.getY(firstPointerIndex);
                secondX = event.getX(secondPointerIndex);
                secondY = event.getY(secondPointerIndex);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (firstPointerId == -1 || secondPointerId == -1)
                    break;
                int firstPointerIndex = event
                        .findPointerIndex(firstPointerId);
                int secondPointerIndex = event
                        .findPointerIndex(secondPointerId);
                int size = event.getPointerCount();
                // ignore the event if either pointer is not part of it
                if (firstPointerIndex < 0 || firstPointerIndex >= size
                        || secondPointerIndex < 0 || secondPointerIndex >= size)
                    break;
                float nfx = event.getX(event
                        .findPointerIndex(firstPointerId));
                float nfy = event.getY(event
                        .findPointerIndex(firstPointerId));
                float nsx = event.getX(event
                        .findPointerIndex(secondPointerId));
                float nsy = event.getY(event
                        .findPointerIndex(secondPointerId));
                // Baseline direction minus current direction, in degrees. Example: a baseline
                // vector (100, 0) is 0 degrees and a current vector (0, 100) is 90 degrees, giving
                // -90. Because y grows downward on screen, a clockwise turn gives a negative
                // angle.
                float angle = (float) Math.toDegrees((float) Math.atan2(secondY - firstY, secondX - firstX)
                        - (float) Math.atan2(nsy - nfy, nsx - nfx)) % 360;
                // Java's float % keeps the sign of the dividend, so the value lies in (-360, 360).
                // This folds it into [-180, 180].
                if (angle < -180.f) {
                    angle += 360.0f;
                } else if (angle > 180.f) {
                    angle -= 360.0f;
                }
                this.angle = angle;
                if (listener != null) {
                    listener.onRotation(this);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Only the first slot is cleared here; the second is cleared by ACTION_POINTER_UP
                // or ACTION_CANCEL.
                firstPointerId = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Any extra finger lifting clears the second slot. Moves then stop reporting until
                // another pointer goes down.
                secondPointerId = -1;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                firstPointerId = -1;
                secondPointerId = -1;
            }
        }
    }

    /**
     * The listener interface for receiving rotation gesture events.
     */
    public interface OnRotationListener {
        /**
         * Responds to rotation event.
         *
         * @param rotationDetector The rotation detector that detected the rotation
         */
        void onRotation(RotationGestureDetector rotationDetector);
    }
}
