/*
 * Navigates the modal controller to a ToolbarEvent's navigationUrl, using NavigateLambda's options
 * for a non-zero kind.
 */
package app.modal.feature

import androidx.navigation.NavController

class ModalNavigator(
    val modalNavController: NavController,
    val mainNavController: NavController
) {
    fun navigateModal(event: ToolbarEvent) {
        modalNavController.navigate(event.navigationUrl, NavigateLambda(this, 1))
    }
}
