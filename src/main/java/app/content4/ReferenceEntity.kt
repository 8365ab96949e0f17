/*
 * Points to another content item by numeric id, type string and sId.
 */
package app.content4

data class ReferenceEntity(
    val id: Long,
    val type: String,
    val sId: String
)
