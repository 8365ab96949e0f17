/*
 * Yields the chars of a progression one by one, keeping the position as an Int code plus a flag
 * for whether values remain.
 */
package text.ranges

// Walks from first to last by step; reaching last ends the iteration.
class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val end: Int = last.code
    var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    var nextChar: Int = if (hasRemaining) first.code else end
    override fun hasNext(): Boolean = hasRemaining
    override fun next(): Char {
        val value = nextChar
        // For example, 'a' to 'e' with step 2 yields a, c, e; a further call then sees value ==
        // end with hasRemaining false and throws.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else {
            nextChar += step
        }
        return value.toChar()
    }
}
