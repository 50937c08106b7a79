package acceptance

import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/** What the Amplitude acceptance policy needs: where its rule errors are logged. */
class AcceptanceLoggerHolder(val config: Logger)
