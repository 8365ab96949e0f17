package app.account

import app.mvi.ScreenState
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences

/**
 * Snapshot of the current notification preferences used on the settings screen.
 */
data class NotificationsScreenState(
    val settings: NotificationPreferences?,
    val systemSettingsEnabled: Boolean
) : ScreenState {
    /**
     * Set in the body from systemSettingsEnabled and left out of equals; copy() recomputes it
     * because the constructor runs again.
     */
    val systemNotificationsEnabled: Boolean = systemSettingsEnabled
}
