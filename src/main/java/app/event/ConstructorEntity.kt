/*
 * Identifies a constructor by uuid and name, with a numeric legacyId.
 */
package app.event

data class ConstructorEntity(
    val uuid: String,
    val name: String,
    val legacyId: Long,
)
