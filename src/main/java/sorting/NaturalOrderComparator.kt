/*
 * Provides two shared comparators over Comparable values: kind 0 keeps natural order, and any
 * other kind swaps the arguments for reverse order. reversed() returns the opposite shared
 * instance instead of wrapping this one.
 */
package sorting

import java.util.Comparator

class NaturalOrderComparator(@JvmField val kind: Int) : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = when (kind) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = when (kind) {
        0 -> REVERSE_ORDER
        else -> NATURAL_ORDER
    }

    companion object {
        @JvmField
        val NATURAL_ORDER: Comparator<Comparable<Any?>> = NaturalOrderComparator(0)

        @JvmField
        val REVERSE_ORDER: Comparator<Comparable<Any?>> = NaturalOrderComparator(1)
    }
}
