/*
 * Yields chars from first toward last by step, and is empty when first is already past last in the
 * step's direction.
 */
package ranges

internal class CharProgressionIterator(
    first: Char,
    last: Char,
    step: Int
) : CharIterator() {

    private val end = last.code
    private val step = step
    private var pending: Boolean =
        if (step > 0) first <= last else first >= last
    private var next = if (pending) first.code else last.code

    override fun hasNext(): Boolean {
        return pending
    }

    override fun nextChar(): Char {
        val value = next
        // Iteration stops only on reaching end exactly; e.g. 'a' to 'c' by 1 yields a, b, c, and a
        // further call throws NoSuchElementException.
        if (value == end) {
            if (!pending) throw NoSuchElementException()
            pending = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
