/*
 * Videopass screen whose title and path carry the parent rail title, gp name and rail title in
 * that order, one segment more than GpDetailItem.
 */
package app.tabs

data class GpDetailRailItem(
    val parentRailTitle: String,
    val gpName: String,
    val railTitle: String,
) : BaseScreen(Tab.videopass) {
    override fun getTitle(): String = "videopass - $parentRailTitle $gpName $railTitle"
    override fun getPathSegments(): List<*> =
        super.getPathSegments() + parentRailTitle + gpName + railTitle

    override fun toString(): String =
        "GpDetailRail(parentRailTitle=$parentRailTitle, gpName=$gpName, railTitle=$railTitle)"
}
