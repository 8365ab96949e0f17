package content.defaults

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.eventdetails.BroadcastAlarmScreens
import app.modal.feature.ToolbarAnalytics
import app.welrolix.state.WelroLixWelcomeScreen
import racecentre.RaceCentreScreen

/**
 * Registers [destination] with its screen in a screen's own navigation (the hosts of RaceCentreNavigation.kt): the
 * event details (the graph's view model, id 11), the race centre (id 31) and the live timing's welcome (id 19), each with
 * the destination's values as its arguments.
 */
fun NavGraphBuilder.navigate(destination: ToolbarAnalytics) {
    composable(destination.routePattern, destination.navArguments(false)) {
        when (destination) {
            is EventDetails -> BroadcastAlarmScreens.BroadcastAlarmsScreen()
            is RaceCentreDestination -> RaceCentreScreen()
            is WelroLixWelcome -> WelroLixWelcomeScreen()
            else -> error("no screen for $destination")
        }
    }
}
