package app.util.arrays

import java.util.NoSuchElementException

@JvmField
internal val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

@JvmField
internal val EMPTY_INTS = intArrayOf()
@JvmField
internal val EMPTY_LONGS = longArrayOf()

internal fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

internal fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

internal fun throwNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}

/**
 * Binary search over the first [size] elements of [array], which must be sorted ascending.
 * Returns the index of [value], or the bitwise inverse of its insertion point when it is absent.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    // When size is 0, hi starts at -1, the loop never runs and the result is -1.
    var hi = size - 1
    while (lo <= hi) {
        // The unsigned shift keeps the midpoint correct even when lo + hi overflows Int, because
        // the wrapped sum is read as unsigned.
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    // Here lo is the insertion point, so the result is always negative when the value is absent.
    // For example, lo 0 gives -1 and lo 3 gives -4.
    return lo.inv() // value not present
}

/**
 * Same contract as binarySearchInts, applied to longs.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv() // value not present
}
