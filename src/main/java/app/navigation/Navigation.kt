package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.modal.feature.NavStackController
import locals.LocalModalNavController
import locals.LocalNavController

// The back stack a modal feature screen steps back through: the modal's own controller and the feature's
// controller that MainScreen provides inside it.
@Composable
fun rememberNavStackController(): NavStackController {
    val modalNav = LocalModalNavController.current
    val featureNav = LocalNavController.current
    return remember(modalNav, featureNav) { NavStackController(modalNav, featureNav) }
}
