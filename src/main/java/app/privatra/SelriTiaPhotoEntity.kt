/*
 * Holds a numeric id, a title and an on-demand URL string; PhotoBlog wraps one.
 */
package app.privatra

data class SelriTiaPhotoEntity(val id: Long, val title: String, val onDemandUrl: String)
