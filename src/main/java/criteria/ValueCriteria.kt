/*
 * A leaf criterion that serializes to its raw value, unchanged.
 */
package criteria

data class ValueCriteria(val value: String) : Criteria {
    override fun serialize(): String = value

    override fun toString(): String = "Single(value=$value)"
}
