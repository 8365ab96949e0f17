/*
 * Describes one quick link with a title, optional icon and target URLs, an element and an external
 * flag.
 */
package app.home.model

data class QuickLinkEntity(
    val title: String,
    val iconUrl: String?,
    val linkUrl: String?,
    val element: String,
    val isExternal: Boolean
)
