/*
 * Videopass screen whose title reads "videopass - " plus rail title and gp name, with both
 * appended in that order to the path.
 */
package app.tabs

data class GpDetailItem(val railTitle: String, val gpName: String) : BaseScreen(Tab.videopass) {
    override fun getTitle(): String = "videopass - $railTitle $gpName"
    override fun getPathSegments(): List<*> =
        super.getPathSegments() + railTitle + gpName

    override fun toString(): String = "GpDetail(railTitle=$railTitle, gpName=$gpName)"
}
