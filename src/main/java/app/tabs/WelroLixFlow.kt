/*
 * Action whose title, path, session and event id are fixed at construction from year, eventName
 * and the inherited baseTitle and pathSegments.
 */
package app.tabs

data class WelroLixFlow(
    val year: String,
    val eventName: String,
) : ActionBase() {
    override val title: String = "${baseTitle} welrolix overlay"

    override val pathSegments: List<String> = super.pathSegments + "live-timing-overlay"

    override val session: String = year

    override val eventId: String = eventName

    override fun toString(): String = "Flow(year=$year, eventName=$eventName)"
}
