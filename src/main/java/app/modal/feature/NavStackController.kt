/*
 * Handles back navigation. When the feature controller's stack holds exactly one non-graph
 * destination, the modal controller pops; otherwise the feature controller navigates up. Graph
 * entries are not counted.
 */
package app.modal.feature

import androidx.navigation.NavController
import androidx.navigation.NavGraph

class NavStackController(
    val modalNav: NavController,
    val featureNav: NavController
) {
    fun goBack() {
        if (countNonGraphEntries() == 1) {
            modalNav.popBackStack()
        } else {
            featureNav.navigateUp()
        }
    }

    fun countNonGraphEntries(): Int {
        return featureNav.currentBackStack.value.count {
            it.destination !is NavGraph
        }
    }
}
