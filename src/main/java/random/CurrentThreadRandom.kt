/*
 * Supplies java.util.Random calls from the calling thread's ThreadLocalRandom.
 */
package random

import app.random.JavaBackedRandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class CurrentThreadRandom : JavaBackedRandom() {
    /**
     * Fetched on every call, so each thread gets its own generator.
     */
    override fun getDelegate(): Random = ThreadLocalRandom.current()
}
