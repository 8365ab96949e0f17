/*
 * Supplies random numbers for the RandomSource API from ThreadLocalRandom.current(), fetched on
 * each call.
 */
package random.impl

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

internal class ThreadLocalRandomSource(): RandomSource() {

    /**
     * The upper bound is fixed and exclusive at 100_000_000. If start is not below it, nextInt
     * throws IllegalArgumentException.
     */
    override fun nextIntFrom(start: Int): Int =
        ThreadLocalRandom.current().nextInt(start, 100_000_000)

    override fun nextLongBelow(bound: Long): Long =
        ThreadLocalRandom.current().nextLong(bound)

    override fun nextLongBetween(start: Long, bound: Long): Long =
        ThreadLocalRandom.current().nextLong(start, bound)

    override fun asJavaRandom(): Random =
        ThreadLocalRandom.current()
}
