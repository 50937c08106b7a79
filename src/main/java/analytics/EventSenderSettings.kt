package analytics

/** Settings of the event sender: in debug mode every event is also written to the log. */
class EventSenderSettings(val debugMode: Boolean = false)
