package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/**
 * The root graph's start route's enter transition (rennovan/NavigationLambda case 6, kind 29). No file tells it: it is
 * navigation-compose's own, a 700 ms fade.
 */
class EnterTransitionLambda(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn(tween(700))
}
