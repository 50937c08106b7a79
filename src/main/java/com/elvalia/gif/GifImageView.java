/*
 * A sticker view that plays an animated GIF. setFile opens a decoder and starts an RxJava
 * pipeline: a 20 ms interval emits elapsed milliseconds into FrameController.ticks, and onTick
 * decodes the matching frame on the io scheduler. The frames stream is observed on the main thread
 * by showFrame, which copies pixels into frameBitmap and invalidates. onDraw draws that bitmap
 * through the sticker's matrix and position. onDetachedFromWindow disposes the tick subscription
 * and the clock so decoding stops with the view.
 */
package com.elvalia.gif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.elvalia.sticker.StickerView;

import gifdecoder.GifFrameDecoder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;

import java.io.File;
import java.util.concurrent.Semaphore;

import io.reactivex.Observable;
import io.reactivex.Scheduler;


import androidx.collection.LongSparseArray;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;

@SuppressLint("AppCompatCustomView")
public class GifImageView extends StickerView {

    /**
     * Holds the decoder, subjects and subscriptions for playback; its subjects stay the same
     * across setFile calls.
     */
    public final FrameController frameController = new FrameController();
    /**
     * Interval subscription feeding ticks; replaced on each setFile and disposed on detach.
     */
    private Disposable clock;
    public File file;


    public GifImageView(
            Context context,
            Bitmap textImg,
            Bitmap _closeIcon,
            Bitmap _scaleIcon,
            int _position,
            String initialText
    ) {
        super(context, textImg, null, _closeIcon, _scaleIcon, _position, initialText);
    }

    public static final LongSparseArray<Permit> pendingCallbacks = new LongSparseArray<>();


    public File getFile() {
        return file;
    }

    /**
     * If pendingCallbacks.size() is positive, throw null raises a NullPointerException; otherwise the
     * state is 0.
     */
    public int getState() {
        synchronized (GifImageView.class) {
            if (pendingCallbacks.size() > 0) {
                pendingCallbacks.valueAt(0).getClass();
                throw null;
            }
        }
        return 0;
    }


    @Override
    public final void onDetachedFromWindow() {

        if(getState() == 1 || getState() == 2) {
            synchronized (GifImageView.class) {
                if (pendingCallbacks.size() > 0) {
                    pendingCallbacks.valueAt(0).getClass();
                    throw null;
                }
            }
        } else {
            Log.w("GifImageView", "can't stop");
        }

        // Disposes the tick-to-decode subscription and then the clock, so no more frames are
        // decoded for this view.
        if(frameController.subscription != null && !frameController.subscription.isDisposed()) {
            frameController.subscription.dispose();
        }
        if (clock != null) {
            clock.dispose();
        }
        super.onDetachedFromWindow();
    }

    @SuppressLint("CheckResult")
    public void setFile(File file, String currentFileText) {

        Log.e("GifImageView", "file.exists()" + file.exists());
        Log.e("GifImageView", "file.length()" + file.length());

        if(this.file != null) {
            synchronized (GifImageView.class) {
                if (pendingCallbacks.size() > 0) {
                    pendingCallbacks.valueAt(0).getClass();
                    throw null;
                }
            }
        }



        this.file = file;

        // Uses the calling thread's looper, so setFile must run on a thread that has one; the
        // callback fires 300 ms later.
        new android.os.Handler().postDelayed(
                () -> {
                    GifImageView.this.setTextGIFWithPath(file.getPath(), currentFileText);
                },
                300);

        // Resets playback so the next tick sends INITIALIZE again, with a bitmap sized for this
        // file.
        frameController.paused = false;
        frameController.lastFrameIndex = -1;

        try {
            // On IOException the method logs and returns before the clock restarts; any earlier
            // clock and subscription keep running against the previous decoder and frameInfo.
            frameController.decoder = new GifFrameDecoder(file);
        } catch (java.io.IOException e) {
            Log.e("GifImageView", "can't decode " + file, e);
            return;
        }
        // Set after the decoder, so onTick's null check on frameInfo also means a decoder is
        // present.
        frameController.frameInfo = frameController.decoder.info;

        // The clock: elapsed milliseconds, every 20 ms, into the tick stream.
        if (clock != null) {
            clock.dispose();
        }
        clock = Observable.interval(20, TimeUnit.MILLISECONDS).map(n -> n * 20).subscribe(frameController.ticks::onNext);
        Observable<Long> tickFrames = frameController.ticks.map(tick -> tick);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        if (frameController.subscription != null) {
            frameController.subscription.dispose();
        }
        // Both scheduler calls use io, so decoding stays off the main thread. Any earlier
        // subscription was disposed just above, so only one tick loop runs per view.
        frameController.subscription = (LambdaObserver<Long>) tickFrames
                .observeOn(scheduler)
                .subscribeOn(scheduler)
                .subscribe(tick -> FrameController.onTick(frameController, tick));

        // BUFFER keeps every update if the main thread falls behind, so the INITIALIZE update
        // still reaches showFrame before the first pixels.
        frameController.frames.toFlowable(BackpressureStrategy.BUFFER)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFrame);
    }

    /** Shows a decoded frame: the first update brings the frame bitmap, later ones its pixels. */
    private void showFrame(FrameUpdate update) {
        // Only INITIALIZE updates carry a bitmap. It replaces the current one, so a new file's
        // frames go into a bitmap of its own size.
        if (update.bitmap != null) {
            frameBitmap = update.bitmap;
        }
        // Pixels arriving before any bitmap are dropped. setPixels uses the width as stride and
        // fills from (0,0), so the array needs width*height values; for example, 100x50 needs
        // 5000.
        if (update.pixels != null && frameBitmap != null) {
            frameBitmap.setPixels(update.pixels, 0, frameBitmap.getWidth(), 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
            invalidate();
        }
    }

    /**
     * Touched only on the main thread, by showFrame and onDraw.
     */
    private Bitmap frameBitmap;

    /** Draws the GIF's current frame once one is decoded, the first frame before. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Until INITIALIZE arrives, the sticker draws itself as usual.
        if (frameBitmap == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        // Applies the sticker's decor matrix before drawing at its position; save and restore keep
        // that matrix off later drawing.
        canvas.concat(getDecorMatrix());
        canvas.drawBitmap(frameBitmap, getStickerData().getXPos(), getStickerData().getYPos(), getStickerPaint());
        canvas.restore();
    }

    /** The GIF file (its path is in the sticker data) is playing: redraws with its frames. */
    void setTextGIFWithPath(String path, String currentFileText) {
        invalidate();
    }

    public static final class Marker { }

    public static final class Permit {
        public Permit() {
            new Semaphore(1);
        }
    }

    static {
        new MainHandler(Looper.getMainLooper());
    }

    public static final class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int condition = msg.what;
            Marker marker = (Marker) msg.obj;


            if (condition == 2) {
                marker.getClass();
                synchronized (GifImageView.class) {
                    // Remove the entry for key 0; nothing changes when it is absent.
                    GifImageView.pendingCallbacks.remove(0L);
                }
            } else {
                marker.getClass();
                Permit permit;
                synchronized (GifImageView.class) {
                    permit = pendingCallbacks.get(0L, null);
                }
                if (permit != null) {
                    throw null;
                }
            }
        }
    }
}
