/*
 * Sorts either timestamped entries or card styles, chosen by kind, with the same comparison on
 * their nullable timestamps.
 */
package app.sort

import app.switchmap.CardStyle

// Orders entries by timestamp, newest first; entries without a timestamp come first.
class LongFieldComparator(val kind: Int) : kotlin.Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        // Kind 0 casts both sides to TimestampedEntry and any other kind casts them to CardStyle,
        // so a list mixing the two throws ClassCastException.
        when (kind) {
            0 -> {
                val left = lhs as TimestampedEntry
                val right = rhs as TimestampedEntry
                return left.timestamp.let { it ->
                    if (it != null) {
                        // Comparing right to left reverses natural order: left 5 and right 9 gives
                        // 1, so 9 sorts before 5.
                        right.timestamp?.compareTo(it) ?: 1
                    }
                    else {
                        if (right.timestamp == null) 0 else -1
                    }
                }
            }
            else -> {
                val left = lhs as CardStyle
                val right = rhs as CardStyle
                return left.timestamp.let { it ->
                    if (it != null) {
                        right.timestamp?.compareTo(it) ?: 1
                    }
                    else {
                        if (right.timestamp == null) 0 else -1
                    }
                }
            }
        }
    }
}
