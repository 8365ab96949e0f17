/*
 * Describes a related item by id, display label and type string.
 */
package app.content4

data class RelatedEntity(
    val id: Long,
    val label: String,
    val type: String
)
