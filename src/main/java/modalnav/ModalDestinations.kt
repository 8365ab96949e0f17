package modalnav

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.modal.feature.NavRoute
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * The root graph's modal and overlay destinations (rennovan/NavigationLambda case 6): each is registered with its
 * route, its arguments (their defaults from the destination given, a default payload) and its deep link.
 */
object ModalDestinations {
    /** A full-screen modal: [content] over the main screen until it is closed. */
    @JvmStatic
    fun buildModalDestination(builder: NavGraphBuilder, destination: NavRoute, content: @Composable (NavBackStackEntry) -> Unit) =
        buildModalDestination(builder, destination, scoped(content))

    /** The same, for a holder in navigation-compose's content form. */
    @JvmStatic
    fun buildModalDestination(builder: NavGraphBuilder, destination: NavRoute, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        builder.composable(
            destination.routePattern,
            destination.navArguments(true),
            listOf(navDeepLink { uriPattern = destination.deepLinkUri }),
            content = content,
        )
    }

    /**
     * An overlay: [content] in a bottom sheet over the screen. Its route carries "modal_bottom_sheet" (true), by
     * which the modal navigator closes it when it opens another modal (app.modal.feature.NavigateLambda).
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @JvmStatic
    fun buildOverlayDestination(builder: NavGraphBuilder, destination: NavRoute, content: @Composable (NavBackStackEntry) -> Unit) {
        builder.bottomSheet(
            destination.routePattern,
            destination.navArguments(true) + navArgument("modal_bottom_sheet") { defaultValue = true },
            listOf(navDeepLink { uriPattern = destination.deepLinkUri }),
        ) { entry -> content(entry) }
    }

    /** The same, for a holder in navigation-compose's content form (shown in its own AnimatedContent scope). */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @JvmStatic
    fun buildOverlayDestination(builder: NavGraphBuilder, destination: NavRoute, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        buildOverlayDestination(builder, destination, unscoped(destination.route, content))
}

/** [content] in navigation-compose's content form. */
fun scoped(content: @Composable (NavBackStackEntry) -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { content(it) }

/** [content] shown in its own AnimatedContent scope ([label]), where navigation-compose gives none. */
private fun unscoped(label: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit): @Composable (NavBackStackEntry) -> Unit =
    { entry -> AnimatedContent(entry, label = label) { content(it) } }

/** The modal's input that the route carries ("modal_input_data", app.model.ModalInputPayload's JSON), or null when it carries none that [strategy] reads. */
fun <T> NavBackStackEntry.modalInput(strategy: DeserializationStrategy<T>): T? =
    arguments?.getString("modal_input_data")?.takeIf { it.isNotEmpty() }?.let {
        try {
            Json.decodeFromString(strategy, it)
        } catch (e: Exception) {
            null
        }
    }
