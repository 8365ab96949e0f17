/*
 * Same prefix form as the and criteria but tagged or: values a and b give [or,a,b].
 */
package criteria

data class OrCriteria(val items: List<Criteria>) : Criteria {
    override fun serialize(): String {
        return buildString {
            append("[or,")
            append(items.joinToString(",") { it.serialize() })
            append("]")
        }
    }

    override fun toString(): String = "Or(items=$items)"
}
