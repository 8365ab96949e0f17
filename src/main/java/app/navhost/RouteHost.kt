package app.navhost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.modal.feature.NavRoute
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarAnalytics
import locals.LocalNavController

/**
 * A screen on its own destination (UiHelperUtils.MainScreen's part that the playlists' screens use; that merged
 * file is out): a navigation host started on [destination], so that the screen's view model reads the
 * destination's arguments, under the destination's title when [showTopBar]; [darkContainer] gives the dark
 * background. Inside, LocalNavController is the host's own controller.
 */
@Composable
fun RouteHost(
    destination: NavRoute,
    showTopBar: Boolean,
    darkContainer: Boolean,
    @Suppress("UNUSED_PARAMETER") fullScreen: Boolean,
    content: @Composable () -> Unit,
) {
    val navController = rememberNavController()
    val title = ((destination as? ToolbarAnalytics)?.info as? ScreenConfig)?.title
    val background = if (darkContainer) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.surface
    Column(Modifier.fillMaxSize().background(background)) {
        if (showTopBar && title != null) {
            Text(
                title.resolveComposable(),
                Modifier.fillMaxWidth().padding(16.dp),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        CompositionLocalProvider(LocalNavController provides navController) {
            NavHost(navController, destination.routePattern) {
                composable(destination.routePattern, destination.navArguments(false)) { content() }
            }
        }
    }
}
