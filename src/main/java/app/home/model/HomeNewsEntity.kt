/*
 * Same fields as the mix entity, minus the video, news and arrow flags.
 */
package app.home.model

import app.content4.ContentEntity

data class HomeNewsEntity(
    val title: String,
    val content: List<ContentEntity>,
    val playlistId:Long,
    val numRailItems: Int,
    val numDetailItems: Int,
    val contentCardExtras: Any? = null,
)
