/*
 * A null text comes out as the word null, so join(null, "-", "b") gives "null-b".
 */
package text

/** Joins two texts with a separator. */
object TextJoiner {
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String = "$first$separator$second"
}
