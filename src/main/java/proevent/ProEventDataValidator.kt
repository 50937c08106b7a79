/*
 * Holds the eight reserved keys as a Set for fast membership checks, along with errorLogger.
 */
package proevent

import net.elvalia.analyticslib.eventbox.internal.logger.Logger

/** The keys a pro event sets itself, which its custom data may not use. */
class ProEventDataValidator(val errorLogger: Logger) {
    val reservedKeys = setOf(
        "source", "paywallId", "filter", "testId", "testGroup", "productId", "token0", "token1"
    )
}
