/*
 * A tag attached to content, as numeric id plus label.
 */
package app.content4

data class TagEntity(
    val id: Long,
    val label: String
)
