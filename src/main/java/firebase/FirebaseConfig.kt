package firebase

import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/** What the Firebase acceptance policy needs: where its rule errors are logged. */
class FirebaseConfig(val logger: Logger)
