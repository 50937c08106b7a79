package net.elvalia.analyticslib.eventbox;

public interface EventSource {

  /**
   * Returns Object, so callers must know the snapshot's concrete type.
   */
  Object getSnapshot();
}
