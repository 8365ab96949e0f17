package ui.racing

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.events.ui.EventsRoute

/**
 * The racing tab's content (the first commit's holder, SharedConfigHolder, shows it through a merged lambda that
 * stays out): the events pager with the graph's racing view model (id 32).
 */
object RacingContent {
    val screen: @Composable (NavBackStackEntry) -> Unit = { EventsRoute() }
}
