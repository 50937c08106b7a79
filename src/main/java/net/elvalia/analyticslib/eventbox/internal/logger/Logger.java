/*
 * Logging contract whose message text is built lazily by Function0 callbacks; the static helpers
 * all route a throwable to logError with a callback that turns the throwable's message into text.
 */
package net.elvalia.analyticslib.eventbox.internal.logger;

import kotlin.jvm.functions.Function0;

/**
 * Logger interface.
 */
public interface Logger {
  void logError(Throwable error, Function0<String> callback);

  void logLazy(Function0<String> callback);

  static void logError(Logger logger, Throwable error) {
    // String.valueOf makes a null message the text "null" rather than a null string.
    logger.logError(error, () -> String.valueOf(error.getMessage()));
  }

  static void log(Logger logger, Throwable error) {
    logError(logger, error);
  }

  static void logIllegalState(Logger logger, IllegalStateException exception) {
    LoggerUtils.logIllegalState(logger, exception);
  }

  /**
   * Helpers for {@link Logger}.
   */
  public static final class LoggerUtils {
    public static void logIllegalState(Logger logger, IllegalStateException exception) {
      logger.logError(exception, () -> String.valueOf(exception.getMessage()));
    }
  }
}
