package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import composables.ComposableBodies
import graphs.GraphBuilders
import locals.LocalNavController
import locals.LocalSheetNavController
import app.bottomsheet.a_2
import app.bottomsheet.f_2

object BottomSheetScreens {

    /**
     * A single shared instance, created once for the object, rather than per composition.
     */
    val bottomSheetContent: ComposableLambda =
        composableLambdaInstance(-1917412418, false, ComposableBodies(16))

    @Composable
    fun bottomSheetHost(bottomSheetNavigator: f_2) {
        val navController = LocalSheetNavController.current
        // Builds on the sheet controller, so its back stack stays apart from the screen-level
        // controller used below; the sheet always starts at the Root route.
        a_2.a(bottomSheetNavigator) {
            NavHost(
                navController,
                BottomSheetDestination.Root.route(),
                builder = remember { GraphBuilders(6) }
            )
        }
    }

    @Composable
    fun bottomSheetDestination(modifier: Modifier) {
        val navController = LocalNavController.current
        NavHost(
            navController,
            HomeRouteDestination.BottomSheet.route(),
            modifier,
            builder = remember { GraphBuilders(7) }
        )
    }
}
