package app.random

import java.util.Random

/**
 * Keeps one [java.util.Random] instance per thread.
 */
class ThreadLocalRandomProvider : JavaBackedRandom() {
    /**
     * Hands out the Random for the calling thread.
     */
    val implStorage = RandomStorage()

    /**
     * Read on every access, never cached, so each thread gets its own instance.
     */
    override fun getDelegate(): Random = implStorage.get()
}
