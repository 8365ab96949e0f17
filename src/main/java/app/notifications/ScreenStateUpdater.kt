package app.notifications

/**
 * Builds the next screen state from the view model's current one: selector 0 shows the
 * pre-Android 13 notification dialog, any other selector hides it.
 */
class ScreenStateUpdater(
    val viewModel: NotificationPermissionViewModel,
    val selector: Int,
) : (NotificationPermissionsScreenState) -> NotificationPermissionsScreenState {

    /**
     * The passed state is ignored. Each branch copies viewModel.currentState and changes only
     * displayPre13NotificationDialog, so every other field is kept.
     */
    override fun invoke(state: NotificationPermissionsScreenState): NotificationPermissionsScreenState =
        when (selector) {
            0 -> viewModel.currentState.copy(displayPre13NotificationDialog = true)
            1 -> viewModel.currentState.copy(displayPre13NotificationDialog = false)
            2 -> viewModel.currentState.copy(displayPre13NotificationDialog = false)
            else -> viewModel.currentState.copy(displayPre13NotificationDialog = false)
        }
}
