/*
 * Declares two native Bitmap routines backed by the lsFilter library, which is loaded once during
 * class initialization.
 */
package com.elvalia.opencvlib;

import android.graphics.Bitmap;
import android.util.Log;

import common.AppGlobals;

import errorreporting.ErrorListener;

public class OpenCVLib {

  static {
    // Catching Throwable keeps a failed load from breaking class initialization; calls to the
    // native methods would then fail instead.
    try {
      System.loadLibrary("lsFilter");
    } catch (Throwable e) {
      if (AppGlobals.errorListener == null) {
        Log.e("LyrebirdErrorReporter",
            "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
      }
      ErrorListener listener = AppGlobals.errorListener;
      if (listener != null) {
        listener.report(e);
      }
    }
  }

  public static native Object[] getContours(Bitmap bitmap);

  public static native void gaussBlur(Bitmap bitmap, int kernelX, int kernelY);
}
