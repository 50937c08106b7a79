/*
 * Immutable message from FrameController. An INITIALIZE update carries the target bitmap; an
 * UPDATE carries one frame's pixels.
 */
package com.elvalia.gif;

import android.graphics.Bitmap;

public final class FrameUpdate {
    public final FrameState state;
    public final int[] pixels;
    public final Bitmap bitmap;

    public FrameUpdate(FrameState state, Bitmap bitmap, int[] pixels) {
        this.state = state;
        this.pixels = pixels;
        this.bitmap = bitmap;
    }
}
