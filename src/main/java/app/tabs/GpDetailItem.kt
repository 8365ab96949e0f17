package app.tabs

data class GpDetailItem(val railTitle: String, val gpName: String) : BaseScreen(Tab.videopass) {
    override val title: String = "videopass - $railTitle $gpName"
    /**
     * The path ends with the rail title and then the GP name, in the same order as the title.
     */
    override val pathSegments: List<String> =
        super.pathSegments + railTitle + gpName

    override fun toString(): String = "GpDetail(railTitle=$railTitle, gpName=$gpName)"
}
