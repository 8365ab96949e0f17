package navigating

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.modal.feature.NavRoute
import modalnav.scoped

/** The tabs' destinations (rennovan/NavigationLambda case 7). */
object HostFragment {
    /**
     * Registers [destination] in [builder]'s graph with [content]: its route, its arguments with their defaults
     * (the toolbar's among them, which the top bar reads: app.arguments.ArgumentResolver.ModalContent) and its deep link.
     */
    @JvmStatic
    fun addComposable(builder: NavGraphBuilder, destination: NavRoute, content: @Composable (NavBackStackEntry) -> Unit) =
        addComposable(builder, destination, scoped(content))

    /** The same, for a holder in navigation-compose's content form. */
    @JvmStatic
    fun addComposable(builder: NavGraphBuilder, destination: NavRoute, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        builder.composable(
            destination.routePattern,
            destination.navArguments(true),
            listOf(navDeepLink { uriPattern = destination.deepLinkUri }),
            content = content,
        )
    }
}
