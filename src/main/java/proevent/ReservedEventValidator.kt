package proevent

import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/** Logs pro event names sent through the plain send path. */
class ReservedEventValidator(val errorLogger: Logger)
