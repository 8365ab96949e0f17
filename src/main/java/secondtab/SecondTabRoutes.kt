package secondtab

import app.modal.feature.NavRoute
import app.navigation2.VideoRoute

/**
 * The video hub tab's graph (rennovan/NavigationLambda case 7's second nested graph): ROOT is the graph itself,
 * the route that the tab bar's VideoTab opens.
 */
object SecondTabRoutes {
    @JvmField
    val ROOT: NavRoute = VideoRoute
}

/** The video hub tab's start: the hub (SecondTabContent.screen). The route follows the "<section>_main" form. */
class SecondTabRoute : NavRoute {
    override val route: String get() = "draneRen_main"
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = true
}
