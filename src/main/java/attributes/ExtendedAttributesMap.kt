package attributes

import kotlin.jvm.internal.j0_2
import xa0.c_2
import ya0.b_2

/**
 * A map that holds extended attributes, ensuring that the number of entries
 * does not exceed a specified capacity
 */
class ExtendedAttributesMap(
    capacity: Long,
    flags: Int,
) : HashMap<za0.a_2?, Any?>(),
    b_2 {
    val capacity: Long
    val flags: Int
    var addedCount = 0

    /**
     * Initializes the map with the given capacity and flags
     *
     * @param capacity The maximum number of entries the map can hold.
     * @param flags    Passed along when a value is processed before it is stored.
     */
    init {
        this.capacity = capacity
        this.flags = flags
    }

    /**
     * Adds a key-value pair to the map if the value is not null and either the
     * capacity has not been reached or the key is already present
     *
     * @param key   The key to add.
     * @param value The value to add, can be null.
     * @return The previous value associated with the key, or null if none was set
     *         or the value was not added.
     */
    fun addValue(
        key: za0.a_2?,
        value: Any?,
    ): Any? {
        // Only proceed if the value is not null
        if (value != null) {
            // Counts every non-null value offered, including ones dropped for capacity, so it can
            // exceed size; toString reports it as totalAddedValues.
            addedCount++
            // Check if we can add the value without exceeding capacity
            if (size < capacity || containsKey(key)) {
                // Process the value and add it to the map
                val processedValue: Any? = cw.c_2.r(flags, value)
                // Stores the processed value, not the one given. super.put skips the overridden
                // put, which would otherwise call back into addValue.
                return super.put(key, processedValue)
            }
        }
        // A dropped value also returns null, the same as a new key with no previous value.
        return null
    }

    /**
     * Routing put through addValue keeps the capacity rule on plain put calls. Once full, only
     * existing keys can be updated.
     */
    override fun put(
        key: za0.a_2?,
        value: Any?,
    ): Any? = addValue(key, value)

    fun buildAttributes(): ya0.a_2 {
        val builder = j0_2(4, false)
        super.forEach(ab0.a_2(builder, 4))
        return builder.d()
    }

    override fun b(): c_2 {
        val builder = j0_2(4, false)
        super.forEach(ab0.a_2(builder, 4))
        return builder.d().b()
    }

    override fun toString(): String =
        "ExtendedAttributesMap{" +
            "data=" +
            super.toString() +
            ", capacity=" +
            capacity +
            ", totalAddedValues=" +
            addedCount +
            '}'
}
