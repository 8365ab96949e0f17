/*
 * Widget record whose embedType accepts any CoroutineContextHelper, including PhotoBlog,
 * QuoteBlog, SocialBlog and VideoBlog.
 */
package app.privatra

import app.embed.CoroutineContextHelper

data class SelriTiaWidget(
    val text: String,
    val id: String,
    val embedType: CoroutineContextHelper,
    val placeholderId: Long
)
