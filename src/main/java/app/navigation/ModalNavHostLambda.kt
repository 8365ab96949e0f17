package app.navigation

import androidx.navigation.NavArgument
import app.navigation.destinations.GraphDestination
import app.navigation.destinations.NavGraphBuilders
import app.navigation4.PlayerNavGraph
import navhost.NavHostBuilder
import routes.Logger2

/**
 * With kind 0 the argument must be a NavHostBuilder. With any other kind it must be a
 * route-argument map.
 */
class ModalNavHostLambda(val destination: WebViewDestination, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        when (this.kind) {
            0 -> {
                val builder: NavHostBuilder = p0 as NavHostBuilder
                com.bumptech.glide.d_2.p0(
                    builder,
                    Logger2.buildRoute(
                        this.destination,
                        WebViewDestination("web_view_title", "web_view_url")
                    ),
                    CacheKeys.resultsCache
                )
                PlayerNavGraph.registerDefaultPlayerDestinations(builder)
                NavGraphBuilders.addGraph(builder, GraphDestination())
            }
            else -> {
                val map: Map<String, Any?> = p0 as Map<String, Any?>
                // The map is the top entry's destination arguments (RouteNavigator.navigateOrPopTo),
                // so the url is the web_view_url argument's default value. A missing entry yields
                // null, which never equals the non-null url, so the check returns false.
                return this.destination.url == (map.get("web_view_url") as NavArgument?)?.defaultValue
            }
        }
        return Unit
    }
}
