package profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.account.SettingsScreens
import locals.LocalModalNavController
import webview.WebViewScreen

/**
 * The profile's contents (rennovan/NavigationLambda: the profile graph's start, and the rider profile modal of
 * the root graph); its push notification settings and change of password are in its graph beside it.
 */
object ProfileContent {
    /** The profile (the account) with the graph's profile view model (id 30). */
    val screen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SettingsScreens.AccountRoute(null, currentComposer, 0) }

    /** The push notification settings (id 28). */
    val notifications: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SettingsScreens.PushNotificationsRoute(null, currentComposer, 0) }

    /** The change of password (id 5). */
    val changePassword: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SettingsScreens.ChangePasswordRoute(null, currentComposer, 0) }

    /** A rider's profile page in the app's web view: the entry's "web_view_url". */
    val riderProfileModal: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val modalNavController = LocalModalNavController.current
        WebViewScreen(entry.arguments?.getString("web_view_url").orEmpty(), false, { modalNavController.popBackStack() })
    }
}
