package com.elvalia.gif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.measurement.u7_2;
import com.elvalia.sticker.StickerView;

import gifdecoder.GifFrameDecoder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.j_2;

import java.io.File;
import java.util.concurrent.Semaphore;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import t8.p_2;

import u.f_2;

/**
 * Sticker view that plays a GIF file, decoding frames off the main thread through frameController.
 */
@SuppressLint("AppCompatCustomView")
public class GifImageView extends StickerView {

    public final FrameController frameController = new FrameController();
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

    /**
     * Shared by every instance; each access below holds the GifImageView class lock.
     */
    public static final f_2<Permit> pendingCallbacks = new f_2<>();


    public File getFile() {
        return file;
    }

    /**
     * If pendingCallbacks.h() is positive, throw null raises a NullPointerException; otherwise the
     * state is 0.
     */
    public int getState() {
        synchronized (GifImageView.class) {
            if (pendingCallbacks.h() > 0) {
                pendingCallbacks.j(0).getClass();
                throw null;
            }
        }
        return 0;
    }


    @Override
    public final void onDetachedFromWindow() {

        if(getState() == 1 || getState() == 2) {
            synchronized (GifImageView.class) {
                if (pendingCallbacks.h() > 0) {
                    pendingCallbacks.j(0).getClass();
                    throw null;
                }
            }
        } else {
            Log.w("GifImageView", "can't stop");
        }

        // The tick subscription is released before super's detach, so no frame work continues for
        // a detached view.
        if(frameController.subscription != null && !frameController.subscription.d()) {
            DisposableHelper.a(frameController.subscription);
        }
        super.onDetachedFromWindow();
    }

    @SuppressLint("CheckResult")
    public void setFile(File file, String currentFileText) {

        // file must not be null; it is dereferenced here before any other use.
        Log.e("GifImageView", "file.exists()" + file.exists());
        Log.e("GifImageView", "file.length()" + file.length());

        if(this.file != null) {
            synchronized (GifImageView.class) {
                if (pendingCallbacks.h() > 0) {
                    pendingCallbacks.j(0).getClass();
                    throw null;
                }
            }
        }



        this.file = file;

        // new Handler() needs a looper on the calling thread; the text update runs 300 ms later on
        // it.
        new android.os.Handler().postDelayed(
                () -> {
                    GifImageView.this.setTextGIFWithPath(file.getPath(), currentFileText);
                },
                300);

        // Resetting lastFrameIndex to -1 makes the next tick send INITIALIZE again.
        frameController.paused = false;
        frameController.lastFrameIndex = -1;

        frameController.decoder = new GifFrameDecoder(file);

        Observable tickFrames = new j_2<>(frameController.ticks, new p_2(frameController, 0));
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        frameController.subscription = (LambdaObserver) tickFrames
                .n(scheduler)
                .j(scheduler)
                .k(new com.facebook.imagepipeline.core.a_2(frameController));

        // BUFFER keeps every frame update when the consumer lags, so none is dropped.
        frameController.frames.o(BackpressureStrategy.BUFFER)
                .f(scheduler)
                .b(rb.a_2.a())
                .c(new com.applovin.impl.sdk.ad.p_2(this));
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
            // msg.obj must be a non-null Marker: another type fails the cast, and null fails at
            // getClass().
            Marker marker = (Marker) msg.obj;


            if (condition == 2) {
                marker.getClass();
                synchronized (GifImageView.class) {
                    // Remove the entry for key 0 by marking its slot as deleted
                    f_2 callbacks = GifImageView.pendingCallbacks;
                    // A negative index means key 0 is absent, and nothing changes.
                    int index = u7_2.h(callbacks.c, callbacks.f, 0L);
                    if (index >= 0) {
                        Object[] values = callbacks.d;
                        Object deleted = f_2.g;
                        if (values[index] != deleted) {
                            values[index] = deleted;
                            // The flag is raised only when a live entry is removed; deleting an
                            // already deleted slot changes nothing.
                            callbacks.b = true;
                        }
                    }
                }
            } else {
                marker.getClass();
                Permit permit;
                synchronized (GifImageView.class) {
                    permit = pendingCallbacks.e(0L, null);
                }
                // A non-null permit for key 0 makes this throw a NullPointerException.
                if (permit != null) {
                    throw null;
                }
            }
        }
    }
}
