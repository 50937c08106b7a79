/*
 * Turns elapsed-millisecond ticks into decoded GIF frames. onTick places a tick within the GIF's
 * loop, maps it to a frame index and skips repeats. It then publishes FrameUpdate objects on
 * frames: one INITIALIZE with a blank bitmap first, then an UPDATE with each new frame's pixels.
 * decoder and frameInfo must be set before ticks arrive, and a lastFrameIndex of -1 marks a fresh
 * start.
 */
package com.elvalia.gif;

import android.graphics.Bitmap;

import gifdecoder.GifFrameDecoder;
import gifdecoder.GifInfo;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

public final class FrameController {
    public final PublishSubject<Long> ticks = PublishSubject.create();
    public final PublishSubject<FrameUpdate> frames = PublishSubject.create();

    public LambdaObserver subscription;

    public GifFrameDecoder decoder;
    public GifInfo frameInfo;

    public boolean paused = false;
    public int lastFrameIndex = -1;

    public static void onTick(FrameController f, Long tick) {
        if (f.frameInfo == null) return;

        // Calculate frame index
        long now = tick;
        if (tick != 0) {
            // Wraps elapsed time into one loop: with a duration of 1000 ms, tick 2340 becomes 340.
            now = tick % f.frameInfo.duration;
        }
        // Scales the loop position to a frame. With 10 frames, 340 of 1000 gives 10*340/1000 =
        // 3.4, truncated to frame 3.
        int frameIndex = (int) ((float) f.frameInfo.frameCount * now / f.frameInfo.duration);
        if (frameIndex == f.lastFrameIndex) return;

        // Detect and send initialization.
        if (f.lastFrameIndex == -1) {
            Bitmap bitmap = Bitmap.createBitmap(f.decoder.width, f.decoder.height, Bitmap.Config.ARGB_8888);
            f.frames.onNext(
                    new FrameUpdate(
                            FrameState.INITIALIZE,
                            bitmap,
                            null
                    )
            );
        }

        // Decode frame
        try {
            int[] p = f.decoder.decodeFrame(frameIndex);
            FrameUpdate t = new FrameUpdate(FrameState.UPDATE, null, p);
            f.frames.onNext(t);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recorded even when decoding failed, so the same frame is not retried on the next tick.
        f.lastFrameIndex = frameIndex;
    }
}
