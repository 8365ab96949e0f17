/*
 * Hosts two navigation graphs in Compose. One sits inside a modal bottom sheet driven by the given
 * BottomSheetNavigator and the modal nav controller taken from the composition locals; the other
 * fills the main screen area using the regular nav controller. A NavigationLambda builds each
 * graph, using a different tag for each.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import app.bridge.ScreenContentLambda
import rennovan.NavigationLambda
import start.StartRoutes
import locals.LocalNavController
import locals.LocalModalNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

object BottomSheetScreens {

    /**
     * Created once with a fixed key, then reused wherever the bottom sheet content is composed.
     */
    val bottomSheetContent: ComposableLambda =
        composableLambdaInstance(-1917412418, false, ScreenContentLambda(22))

    @Composable
    fun bottomSheetHost(bottomSheetNavigator: BottomSheetNavigator) {
        val navController = LocalModalNavController.current
        ModalBottomSheetLayout(bottomSheetNavigator) {
            // remember keeps one builder lambda across recompositions, and the graph starts at
            // StartRoutes.main.
            NavHost(
                navController,
                StartRoutes.main.routePattern,
                builder = remember { { NavigationLambda(6)(this) } }
            )
        }
    }

    @Composable
    fun bottomSheetDestination(modifier: Modifier) {
        val navController = LocalNavController.current
        // Starts at the home root route and applies the caller's modifier to the host.
        NavHost(
            navController,
            HomeRouteDestination.HOME_ROOT.routePattern,
            modifier,
            builder = remember { { NavigationLambda(7)(this) } }
        )
    }
}
