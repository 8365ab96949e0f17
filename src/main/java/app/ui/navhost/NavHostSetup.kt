/*
 * Hosts navigation for three kinds of start destination. Each composable builds an
 * ActionDispatcher for its destination and remembers it, so the dispatcher is rebuilt only when
 * that destination changes. It then hands the modifier, the destination and the dispatcher to
 * SharedUtils.AppNavHost. The two companion properties are composable-lambda instances built once
 * over NavRouteContent, each with its own fixed key.
 */
package app.ui.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coroutine3.ActionDispatcher
import app.defaults.CollectionDestination
import app.defaults.GpCollectionDestination
import app.defaults.GpDetailDestination
import app.navigation2.NavRouteContent
import app.support.SharedUtils

abstract class NavHostSetup {
    companion object {
        /**
         * Created once with the companion object: the key and the false tracking flag are
         * constants, and only the NavRouteContent argument differs between the two.
         */
        val NavHost3: ComposableLambda =
            composableLambdaInstance(-42320332, false, NavRouteContent(12))
        val NavHost5: ComposableLambda =
            composableLambdaInstance(1270984724, false, NavRouteContent(13))

        @Composable
        fun NavHost(
            modifier: Modifier,
            startDestination: CollectionDestination
        ) {
            // Keyed on the destination: an equal destination across recompositions reuses the same
            // dispatcher, so AppNavHost gets a stable callback, while a new destination replaces
            // it.
            val onNavigate: (Any?) -> Unit =
                remember(
                    startDestination
                ) { ActionDispatcher(startDestination, 14) }
            SharedUtils.AppNavHost(modifier, startDestination, onNavigate)
        }

        @Composable
        fun NavHost2(
            modifier: Modifier,
            startDestinations: GpCollectionDestination
        ) {
            val onNavigate: (Any?) -> Unit =
                remember(startDestinations) {
                    ActionDispatcher(
                        startDestinations,
                        15
                    )
                }
            SharedUtils.AppNavHost(modifier, startDestinations, onNavigate)
        }

        @Composable
        fun NavHost3(
            modifier: Modifier,
            startDestination: GpDetailDestination
        ) {
            val onNavigate: (Any?) -> Unit =
                remember(
                    startDestination
                ) { ActionDispatcher(startDestination, 16) }
            SharedUtils.AppNavHost(modifier, startDestination, onNavigate)
        }
    }
}
