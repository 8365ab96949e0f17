package app.tabs

data class DetailRailItem(
    val gpTitle: String,
    val railTitle: String,
) : VideosScreen(tab = 1) {

    override val title: String = "$screenTitle $gpTitle $railTitle"

    /**
     * Appends the GP title and then the rail title to the VideosScreen path.
     */
    override val pathSegments = super.pathSegments + gpTitle + railTitle

    override fun toString(): String = "DetailRail(gpTitle=$gpTitle, railTitle=$railTitle)"
}
