/*
 * Client contract whose two status checks are Kotlin suspend functions seen from Java, so each
 * returns the Boolean or a suspension marker.
 */
package net.elvalia.analyticslib.eventbox;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Public interface for EventBox.
 */
public interface EventBoxClient {
  Object isEnabled(Continuation<? super Boolean> continuation);

  Object isReady(Continuation<? super Boolean> continuation);

  void setReporter(EventData eventReporter);

  void setListener(EventBoxEvent eventListener);

  void setUserProperties(Map<String, ? extends Object> properties);

  void reset();
}
