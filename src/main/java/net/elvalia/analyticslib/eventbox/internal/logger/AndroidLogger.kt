/*
 * Messages come from callbacks that run on each call. Errors log at error level with their
 * throwable and the rest at debug level, all under one tag.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

import android.util.Log

/** The logger EventBox reports its own errors and debug lines to: the Android log. */
internal class AndroidLogger : Logger {
    override fun logError(error: Throwable, callback: () -> String) {
        Log.e(TAG, callback(), error)
    }

    override fun logLazy(callback: () -> String) {
        Log.d(TAG, callback())
    }

    private companion object {
        const val TAG = "analyticslib"
    }
}
