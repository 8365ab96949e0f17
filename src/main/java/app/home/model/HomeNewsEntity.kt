package app.home.model

import app.content4.ContentEntity as NewsEntity

/**
 * contentCardExtras is untyped and defaults to null when omitted.
 */
data class HomeNewsEntity(
    val title: String,
    val content: List<NewsEntity>,
    val playlistId:Long,
    val numRailItems: Int,
    val numDetailItems: Int,
    val contentCardExtras: Any? = null,
)
