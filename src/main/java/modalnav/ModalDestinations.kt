package modalnav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.modal.feature.NavRoute
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * The root graph's modal destinations (rennovan/NavigationLambda case 6): each is registered with its route, its
 * arguments (their defaults from the destination given, a default payload) and its deep link.
 */
object ModalDestinations {
    /** A full-screen modal: [content] over the main screen until it is closed. */
    @JvmStatic
    fun buildModalDestination(builder: NavGraphBuilder, destination: NavRoute, content: @Composable (NavBackStackEntry) -> Unit) {
        builder.composable(
            destination.routePattern,
            destination.navArguments(true),
            listOf(navDeepLink { uriPattern = destination.deepLinkUri }),
            content,
        )
    }
}

/** The modal's input that the route carries ("modal_input_data", app.model.ModalInputPayload's JSON), or null when it carries none that [strategy] reads. */
fun <T> NavBackStackEntry.modalInput(strategy: DeserializationStrategy<T>): T? =
    arguments?.getString("modal_input_data")?.takeIf { it.isNotEmpty() }?.let {
        try {
            Json.decodeFromString(strategy, it)
        } catch (e: Exception) {
            null
        }
    }
