/*
 * Composable that builds the home navigation graph for the given start destination and passes it,
 * with the modifier and that same start destination, to AppNavHost for rendering.
 */
package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.AppNavHost
import com.fennovex.officialmotogp.home.navigation.BaseHomeDestination

@Composable
fun renderNavHost(
    modifier: Modifier,
    startDestination: BaseHomeDestination
) {
    // The graph builder is only recreated when the start destination changes.
    val navigationGraph = remember(startDestination) {
        homeNavigationGraph(startDestination)
    }
    AppNavHost(
        modifier = modifier,
        startDestination = startDestination,
        navigationGraph = navigationGraph,
    )
}
