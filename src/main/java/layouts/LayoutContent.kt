package layouts

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.modal.feature.NavRoute

/** An overlay of the root graph that rennovan/NavigationLambda case 6 registers with [LayoutContent]. */
abstract class LayoutDestination(override val route: String) : NavRoute {
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false
}

class StandingsLayoutDestination : LayoutDestination("standings_layout")

class BlazeBaseLayoutDestination : LayoutDestination("blaze_base_layout")

/** The holder of the standings' and the stories SDK's overlays: no file names their screens, and none opens them, so they show nothing. */
object LayoutContent {
    @JvmField
    val standings: @Composable (NavBackStackEntry) -> Unit = {}

    @JvmField
    val blaze: @Composable (NavBackStackEntry) -> Unit = {}
}
