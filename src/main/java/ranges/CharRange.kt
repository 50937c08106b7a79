/*
 * An inclusive char range whose empty instances, with first after last, all compare equal and
 * share hash code -1.
 */
package ranges

public class CharRange protected constructor(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    public companion object {
        // Builds an empty range once when the class is loaded.
        init {
            CharRange('\u0001', '\u0000')
        }
    }

    /**
     * An empty range contains nothing.
     */
    public operator fun contains(value: Char): Boolean {
        return this.first <= value && value <= this.last
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CharRange) {
            return false
        }
        return if (this.first > this.last && other.first > other.last) {
            true
        } else this.first == other.first && this.last == other.last
    }

    override fun hashCode(): Int {
        // A non-empty range hashes as first * 31 + last; e.g. 'a'..'c' gives 97 * 31 + 99 = 3106.
        return if (this.first > this.last) -1 else this.first.code * 31 + this.last.code
    }

    override fun toString(): String {
        return "$first..$last"
    }
}
