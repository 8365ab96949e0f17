/*
 * Wraps an untyped source as an Iterable. The integer kind chooses how the source is cast and
 * iterated, and any value above 3 treats the source as a function that produces an iterator.
 */
package serial.descriptor

import app.collections.ArrayIterator
import app.indexing.IndexingIterator
import app.serialization.impl.InternalSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class MultiIterable(
    private val source: Any,
    private val kind: Int
): Iterable<Any?> {

    // The kind selects how the source is iterated.
    override fun iterator(): Iterator<Any?> = when (kind) {
        // A source that does not match its kind fails with ClassCastException when iterator() is
        // called, not at construction.
        0 -> ArrayIterator((source as SerialDescriptor))
        1 -> ArrayIterator((source as InternalSerialDescriptor))
        2 -> (source as Sequence<Any?>).iterator()
        3 -> (source as Array<Any?>).iterator()
        else -> IndexingIterator(
            (source as () -> Iterator<Any?>)()
        )
    }
}
