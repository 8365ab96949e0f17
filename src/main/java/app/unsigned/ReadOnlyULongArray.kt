/*
 * Presents a LongArray as a read-only Collection of ULong, reading each 64-bit pattern as
 * unsigned. The wrapped array is read directly, so later writes to it show through.
 */
package app.unsigned

class ReadOnlyULongArray(private val storage: LongArray) : Collection<ULong> {

    /**
     * toLong keeps the same bits, so ULong.MAX_VALUE matches a stored -1L.
     */
    override fun contains(element: ULong): Boolean = storage.contains(element.toLong())


    /**
     * The cast to Collection<*> lets the is ULong check reject foreign elements at runtime instead
     * of failing a cast.
     */
    override fun containsAll(elements: Collection<ULong>): Boolean = (elements as Collection<*>).all {
        it is ULong && contains(it)
    }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override val size: Int
        get() = storage.size

    override fun iterator(): Iterator<ULong> = object : Iterator<ULong> {
        private var index = 0

        override fun hasNext(): Boolean = index < storage.size

        override fun next(): ULong =
            if (index < storage.size) storage[index++].toULong() else throw NoSuchElementException(index.toString())
    }

    /**
     * Equal only to another ReadOnlyULongArray with the same contents, never to other collections
     * holding the same values.
     */
    override fun equals(other: Any?): Boolean = other is ReadOnlyULongArray && storage.contentEquals(other.storage)

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String {
        return "ULongArray(storage=${storage.contentToString()})"
    }
}
