package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.model.ModalInputPayload
import app.modal.feature.ModalNavigator
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import content.defaults.EventDetailsModalDestination
import content.defaults.raceCentreModalDestination
import locals.LocalModalNavController
import locals.LocalModalNavigator

/**
 * What the racing screens open: an event's details and its race centre as modals of the main screen's root
 * navigation, and back, which closes the modal shown.
 */
class Navigator(private val modalNavigator: ModalNavigator, private val modalNavController: NavController) {
    fun navigateBack() {
        modalNavController.popBackStack()
    }

    fun navigateToEventDetails(eventId: String) {
        modalNavigator.navigateModal(
            EventDetailsModalDestination(ModalInputPayload(EventDetailsModalData(eventId), EventDetailsModalData.serializer())),
        )
    }

    fun navigateToRaceCentre(eventId: String, eventShortName: String) {
        modalNavigator.navigateModal(raceCentreModalDestination(eventId, eventShortName))
    }
}

/** The screens' navigator, made from the main screen's modal navigation (locals/Locals.kt). */
object LocalNavigator {
    val current: Navigator
        @Composable get() {
            val modalNavigator = LocalModalNavigator.current
            val modalNavController = LocalModalNavController.current
            return remember(modalNavigator, modalNavController) { Navigator(modalNavigator, modalNavController) }
        }
}
