package routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import app.modal.feature.ModalFeatureLauncher

/**
 * The filter overlays' launcher (rennovan/NavigationLambda case 6 registers them with FilterScope.DEFAULT): the
 * screen and key that a filter's choice goes back to.
 */
typealias FilterScope = ModalFeatureLauncher

/**
 * The root graph's start route's exit (0), pop enter (1) and pop exit (2) transitions (rennovan/NavigationLambda
 * case 6). No file tells them: they are navigation-compose's own, a 700 ms fade.
 */
class RouteTransitionLambda<T>(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): T =
        (if (kind == 1) fadeIn(tween(700)) else fadeOut(tween(700))) as T
}
