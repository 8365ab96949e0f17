/*
 * A reducer that returns the notification state with systemSettingsEnabled replaced by the given
 * flag.
 */
package app.account

class ScreenStateAction(private val enabled: Boolean) :
    Function1<NotificationsScreenState, NotificationsScreenState> {
    override fun invoke(oldState: NotificationsScreenState) =
        oldState.copy(systemSettingsEnabled = enabled)
}
