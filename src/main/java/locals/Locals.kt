/*
 * Declares nine static composition locals. Each default factory passes its own name to noLocal, so
 * a missing provider is reported by name.
 */
package locals

import android.app.Activity
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.modal.feature.ToolbarFactory
import app.news.PathResolver
import app.webview2.WebViewLauncher

/**
 * What the main screen's content provides to every screen below it (MainActivityContent); reading
 * one that no content provided throws.
 */
val LocalNavController = staticCompositionLocalOf<NavHostController> { noLocal("LocalNavController") }
/**
 * A change to a static local's provided value recomposes the whole subtree under its provider, not
 * only the places that read it.
 */
val LocalModalNavController = staticCompositionLocalOf<NavHostController> { noLocal("LocalModalNavController") }
val LocalRouteNavigator = staticCompositionLocalOf<RouteNavigator> { noLocal("LocalRouteNavigator") }
val LocalModalNavigator = staticCompositionLocalOf<ModalNavigator> { noLocal("LocalModalNavigator") }
val LocalUrlProvider = staticCompositionLocalOf<PathResolver> { noLocal("LocalUrlProvider") }
val LocalToolbarFactory = staticCompositionLocalOf<ToolbarFactory> { noLocal("LocalToolbarFactory") }
val LocalActivity = staticCompositionLocalOf<Activity> { noLocal("LocalActivity") }
val LocalActivityLauncher = staticCompositionLocalOf<ActivityLauncher> { noLocal("LocalActivityLauncher") }
val LocalWebViewLauncher = staticCompositionLocalOf<WebViewLauncher> { noLocal("LocalWebViewLauncher") }

/**
 * Because noLocal returns Nothing, one helper fits every local's declared type. For example, a
 * missing activity throws IllegalStateException with the message "No LocalActivity provided".
 */
private fun noLocal(name: String): Nothing = throw IllegalStateException("No $name provided")
