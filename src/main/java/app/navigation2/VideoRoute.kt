package app.navigation2

import app.modal.feature.NavRoute

/**
 * The video tab's root route (app/tabs3 VideoTab; in no file of the first commit), the video hub's graph
 * (secondtab.SecondTabRoutes.ROOT): the session alarm's video pass link, "motogp://draneRen"
 * (event_alarm_data/broadcast/AlarmReceiver), is its deep link.
 */
object VideoRoute : NavRoute {
    override val route: String = "draneRen"
    override val params: Map<String, Any?> = emptyMap()
    override val extraParams: Map<String, Any?>? = null
    override val isDarkMode: Boolean = false
}
