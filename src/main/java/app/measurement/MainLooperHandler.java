/*
 * Builds a Handler bound to the Looper passed in, optionally routing messages through a
 * MessageCallback, so work posted to it runs on that looper's thread.
 */
package app.measurement;

import app.common.MessageCallback;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper l) {
        super(l);
        // The main looper is looked up but not stored, so the handler stays bound to l.
        Looper.getMainLooper();
    }

    public MainLooperHandler(Looper l, MessageCallback callback) {
        super(l, callback);
        Looper.getMainLooper();
    }
}
