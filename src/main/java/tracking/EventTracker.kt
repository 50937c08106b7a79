package tracking

/** The Firebase reporter's event tracker; the reporter itself turns events into bundles. */
class EventTracker
