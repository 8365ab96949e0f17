/*
 * Immutable value holding an asset's identity, classification, quality and location.
 */
package app.event

data class AssetEntity(
    val id: String,
    val name: String,
    val type: AssetType,
    val mimetype: AssetMimeType,
    val quality: String,
    val url: String

)
