package app.tabs

data class RailListItem(val railTitle: String) : BaseScreen(Tab.videopass) {
    override val title: String = "videopass - $railTitle"
    /**
     * Adds a single segment, the rail title, to the videopass base path.
     */
    override val pathSegments: List<String> = super.pathSegments + railTitle

    override fun toString(): String = "RailList(railTitle=$railTitle)"
}
