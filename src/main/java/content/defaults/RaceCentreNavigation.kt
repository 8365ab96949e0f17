/*
 * Provides composable hosts that start navigation at a given destination, and a factory that
 * builds the race centre modal destination from a serializable payload.
 */
package content.defaults

import androidx.compose.runtime.Composable
import app.model.ModalInputPayload
import app.navigation.AppNavHost
import androidx.compose.ui.Modifier
import com.fennovex.officialmotogp.race_centre.entity.RaceCentreModalData

@Composable
fun StartDestinationsHost(
    modifier: Modifier,
    startDestinations: FlagDefaults,
) {
    // The same destination object serves as the host's start and as the target the builder
    // navigates to.
    AppNavHost(modifier, startDestinations) {
        navigate(startDestinations)
    }
}

@Composable
fun StartDestinationHost(
    modifier: Modifier,
    startDestination: RaceCentreDestination,
) {
    AppNavHost(modifier, startDestination) {
        navigate(startDestination)
    }
}

/**
 * Wraps a RaceCentreModalData for the short name and its serializer in a ModalInputPayload, whose
 * toMap later becomes the modal's params.
 */
fun raceCentreModalDestination(
    eventId: String,
    eventShortName: String,
) = RaceCentreModalDestination(
    data =
        ModalInputPayload(
            RaceCentreModalData(eventShortName),
            RaceCentreModalData.serializer(),
        ),
)
