/*
 * A read-only map entry whose equality, hash and text follow the Map.Entry rules only when kind is
 * 1. Any other kind falls back to identity equality and hash from Any.
 */
package app.collections

open class SwitchableEntry<K, V>(val kind: Int, final override val key: K, override val value: V) :
    MutableMap.MutableEntry<K, V> {
    override fun setValue(newValue: V): V {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        1 -> other is Map.Entry<*, *> && other.key == key && other.value == value
        else -> super.equals(other)
    }

    override fun hashCode(): Int = when (kind) {
        // With kind 1, a null key or value hashes as 0. For example, a key hash of 6 and a value
        // hash of 3 give 6 xor 3 = 5.
        1 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        1 -> "$key=$value"
        else -> super.toString()
    }
}
