/*
 * Implements a log listener whose only action for each event is a debug-level check on the
 * "FirebaseCrashlytics" tag.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger implements LogListener {

  @Override
  public final void logEvent(final LogEvent event) {
    // The boolean from isLoggable is discarded, so no part of the event is written anywhere.
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
  }
}
