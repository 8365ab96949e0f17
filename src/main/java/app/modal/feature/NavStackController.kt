package app.modal.feature

import navigation.NavigationController
import navigation.ScreenState

class NavStackController(
    val modalNav: NavigationController,
    val featureNav: NavigationController
) {
    fun goBack() {
        // One non-graph entry means the feature stack is at its root, so the whole modal is
        // popped.
        if (countNonGraphEntries() == 1) {
            modalNav.popBackStack()
        } else {
            featureNav.navigateUp()
        }
    }

    fun countNonGraphEntries(): Int {
        return featureNav.currentBackStack.value.count {
            it.destination !is ScreenState
        }
    }
}
