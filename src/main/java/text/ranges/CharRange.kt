package text.ranges

/**
 * Covers the range of [Char] values.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    companion object {
        init {
            // Builds an empty range (first > last); the instance is not kept.
            CharRange('\u0001', '\u0000')
        }
    }


    /**
     * All empty ranges are equal whatever their bounds, so 'b'..'a' equals 'z'..'y'.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"
}
