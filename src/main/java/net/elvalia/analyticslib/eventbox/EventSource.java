package net.elvalia.analyticslib.eventbox;

public interface EventSource {

  /**
   * True while the condition holds.
   */
  boolean getSnapshot();
}
