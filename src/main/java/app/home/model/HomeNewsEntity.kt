package app.home.model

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
