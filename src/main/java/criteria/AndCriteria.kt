/*
 * Groups child criteria under a logical and, serialized in prefix form: values a and b give
 * [and,a,b], and an empty list gives [and,].
 */
package criteria

data class AndCriteria(val items: List<Criteria>) : Criteria {
    override fun serialize(): String {
        return buildString {
            append("[and,")
            append(items.joinToString(",") { it.serialize() })
            append("]")
        }
    }

    override fun toString(): String = "And(items=$items)"
}
