/*
 * Immutable record pairing a user token with a path and a URL.
 */
package app.renritra

data class RenriTraEntity(
    val userToken: String,
    val path: String,
    val url: String
)
