package racecentre

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import com.fennovex.officialmotogp.race_centre.entity.RaceCentreModalData
import content.defaults.EventDetails
import content.defaults.RaceCentreDestination
import content.defaults.StartDestinationHost
import content.defaults.StartDestinationsHost
import content.defaults.WelroLixWelcome
import modalnav.modalInput

/**
 * The race centre's modal destinations (rennovan/NavigationLambda case 6): an event's details, from its modal data
 * (the live timing's welcome when the data asks for it) or from a deep link's event id, and the race centre of an
 * event's short name. Each shows its screen in a navigation of its own (RaceCentreNavigation.kt).
 */
object RaceCentreContent {
    val eventDetails: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(EventDetailsModalData.serializer()) ?: EventDetailsModalData.EMPTY
        val live = data.welroLixData
        StartDestinationsHost(
            Modifier,
            if (data.showWelroLixWelcome) {
                WelroLixWelcome(live.lat, live.lng, live.radius, live.liveEvent, live.year, live.raceName, data.atCircuitTab)
            } else {
                EventDetails(data.eventId, data.atCircuitTab)
            },
        )
    }

    val deepLinkedEventDetails: @Composable (NavBackStackEntry) -> Unit = { entry ->
        StartDestinationsHost(Modifier, EventDetails(entry.arguments?.getString("id").orEmpty(), false))
    }

    val raceCentre: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(RaceCentreModalData.serializer()) ?: RaceCentreModalData.EMPTY
        StartDestinationHost(Modifier, RaceCentreDestination(data.eventShortName))
    }
}
