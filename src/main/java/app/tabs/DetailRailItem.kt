/*
 * Videos screen built on VideosScreen(1) that appends the gp and rail titles, space-separated in
 * the title and as two path segments.
 */
package app.tabs

data class DetailRailItem(
    val gpTitle: String,
    val railTitle: String,
) : VideosScreen(1) {

    override fun getTitle(): String = "${super.getTitle()} $gpTitle $railTitle"

    override fun getPathSegments(): List<*> = super.getPathSegments() + gpTitle + railTitle

    override fun toString(): String = "DetailRail(gpTitle=$gpTitle, railTitle=$railTitle)"
}
