/*
 * Describes a cache target by URL, with optional bit rate and file size.
 */
package playlist

data class Cacheable(
    val url: String,
    val bitRate: Float? = null,
    val fileSize: Float? = null,
)
