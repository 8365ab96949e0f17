/*
 * Holds a platform, a numeric id, an HTML string and a placeholder id; SocialBlog wraps one.
 */
package app.privatra

data class SelriTiaSocialEntity(
    val platform: SelriTiaPlatform,
    val id: Long,
    val html: String,
    val placeholderId: Long
)
