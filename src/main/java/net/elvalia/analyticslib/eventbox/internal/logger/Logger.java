package net.elvalia.analyticslib.eventbox.internal.logger;

import function.ActionCallback;

/**
 * Logger interface.
 */
public interface Logger {
  void logError(Throwable error, ActionCallback<String> callback);

  void logLazy(ActionCallback callback);

  /**
   * Helpers for {@link Logger}.
   */
  public static final class LoggerUtils {
    public static void logIllegalState(Logger logger, IllegalStateException exception) {
      // Routes the exception through logError; callers cannot supply their own message callback.
      logger.logError(exception, Logger$error$1.b);
    }
  }
}
