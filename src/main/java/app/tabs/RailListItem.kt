/*
 * Videopass screen whose title and path each add the single rail title.
 */
package app.tabs

data class RailListItem(val railTitle: String) : BaseScreen(Tab.videopass) {
    override fun getTitle(): String = "videopass - $railTitle"
    override fun getPathSegments(): List<*> = super.getPathSegments() + railTitle

    override fun toString(): String = "RailList(railTitle=$railTitle)"
}
