package app.navigation5

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fennovex.officialmotogp.home.navigation.BaseHomeDestination
import home.screen.bindDetailScreen
import home.screen.bindSecondaryScreen

/**
 * The home modals' feature graph: the news listing of a playlist (home.screen.bindSecondaryScreen, the graph's
 * news list view model) or the content of the user's favourite riders (bindDetailScreen), registered with the
 * arguments of [startDestination], which their view models read.
 */
fun homeNavigationGraph(startDestination: BaseHomeDestination): NavGraphBuilder.() -> Unit = {
    when (startDestination) {
        is NewsList -> composable(startDestination.routePattern, startDestination.navArguments(true)) { bindSecondaryScreen() }
        is UserFavouritesContentList -> composable(startDestination.routePattern, startDestination.navArguments(true)) { bindDetailScreen() }
    }
}
