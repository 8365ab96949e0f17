/*
 * Wraps a Short whose 16 bits are read as unsigned for ordering and text. Equality and hashing
 * compare the raw Short.
 */
package app.unsigned

/**
 * An unsigned 16-bit integer value.
 */
public class UShort(val data: Short) : Comparable<UShort> {

    /**
     * Masking with 0xFFFF turns a stored -1 into 65535, so it sorts above 1, not below.
     */
    override fun compareTo(other: UShort): Int = data.toInt().and(0xFFFF).compareTo(other.data.toInt().and(0xFFFF))
    override fun equals(other: Any?): Boolean {
        if (other is UShort) {
            if (data == other.data) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = data.hashCode()

    public override fun toString(): String = data.toInt().and(0xFFFF).toString()

}
