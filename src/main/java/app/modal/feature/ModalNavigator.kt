package app.modal.feature

import navigation.NavigationController

class ModalNavigator(
    val modalNavController: NavigationController,
    val mainNavController: NavigationController
) {
    fun navigateModal(event: ToolbarEvent) {
        // Kind 1 may pop a bottom-sheet entry from the modal stack while the options are built.
        modalNavController.navigate(event.navigationUrl, NavigateLambda(this, 1))
    }
}
