@file:JvmName("ProfileSectionsKt")

package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.NotificationsScreenState
import app.placeholder.TextValue
import app.sso.SsoModalDestination
import buttons.PrimaryButton
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.profile.screens.ProfileAction
import com.fennovex.officialmotogp.profile.screens.ProfileScreenState
import com.fennovex.officialmotogp.profile.screens.NotificationsAction
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationChannel
import dialogs.MessageDialog
import locals.LocalModalNavController

/*
 * The profile's and its settings' sections (app/account/SettingsScreens; the rows' contents of app/profile/ui):
 * in no file, written from their calls. Each row hands its action to the screen's view model.
 */

/** The signed-in user's name and address. */
@Composable
fun ProfileHeader(state: ProfileScreenState) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(state.userName ?: stringResource(R.string.profile_my_account), style = MaterialTheme.typography.headlineSmall)
        state.userEmail?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** A signed-out user's way to the sign-in. */
@Composable
fun LoginSection(modifier: Modifier) {
    val modalNavController = LocalModalNavController.current
    PrimaryButton(TextValue(resId = R.string.sso_login), modifier.fillMaxWidth()) {
        modalNavController.navigate(SsoModalDestination().navigationUrl)
    }
}

/** A section: its [title] over its rows. */
@Composable
fun SettingsSection(title: String, modifier: Modifier, content: @Composable () -> Unit) {
    Column(modifier.fillMaxWidth()) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
        content()
    }
}

/** A row of a section, greyed out unless [enabled]. */
@Composable
fun ProfileMenuItem(enabled: Boolean, title: String, onClick: () -> Unit) {
    Text(
        title,
        Modifier.fillMaxWidth().clickable(enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = if (enabled) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onSurfaceVariant,
    )
    HorizontalDivider()
}

/**
 * The account: the account's page, the change of password and the account's deletion (after its confirmation);
 * [showRows] is false while the user is signed out or the account deleted.
 */
@Composable
fun AccountSection(onAction: (ProfileAction) -> Unit, modifier: Modifier, showRows: Boolean, state: ProfileScreenState, deletingAccount: Boolean) {
    var confirmDeletion by remember { mutableStateOf(false) }
    SettingsSection(stringResource(R.string.profile_my_account), modifier) {
        ProfileMenuItem(showRows, stringResource(R.string.profile_manage_account_title)) { onAction(ProfileAction.ShowInfo) }
        ProfileMenuItem(showRows, stringResource(R.string.profile_change_password)) { onAction(ProfileAction.Navigate) }
        ProfileMenuItem(showRows && !deletingAccount && state.isLoggedIn, stringResource(R.string.profile_delete_account_title)) { confirmDeletion = true }
    }
    if (confirmDeletion) {
        MessageDialog(
            TextValue(resId = R.string.profile_delete_account_title),
            TextValue(resId = R.string.profile_screen_delete_account_message),
            TextValue(resId = R.string.profile_delete_cancel_button),
            TextValue(resId = R.string.profile_delete_ok_button),
            onDismiss = { confirmDeletion = false },
            onSecondary = { confirmDeletion = false },
            onConfirm = {
                confirmDeletion = false
                onAction(ProfileAction.DeleteAccount)
            },
        )
    }
}

/** The app's settings: the push notifications. */
@Composable
fun GeneralSection(onAction: (ProfileAction) -> Unit, modifier: Modifier, showRows: Boolean) {
    SettingsSection(stringResource(R.string.profile_info_title), modifier) {
        ProfileMenuItem(showRows, stringResource(R.string.profile_push_notifications)) { onAction(ProfileAction.Refresh) }
    }
}

/** The sign-out, or its progress while [loggingOut]. */
@Composable
fun SessionSection(loggingOut: Boolean, enabled: Boolean, onAction: (ProfileAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (loggingOut) {
            CircularProgressIndicator()
        } else {
            PrimaryButton(TextValue(resId = R.string.profile_sign_out), Modifier.fillMaxWidth(), enabled) { onAction(ProfileAction.Logout) }
        }
    }
}

/** The change of password's title. */
@Composable
fun ChangePasswordHeader() {
    Text(stringResource(R.string.profile_change_password_title), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.headlineSmall)
}

/** A switch with its [title]; [onToggle] gets the new value. */
@Composable
fun NotificationToggleRow(modifier: Modifier, title: String, checked: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked, onToggle, enabled = enabled)
    }
}

/** A switch for each push notification channel. */
@Composable
fun NotificationCategoriesSection(state: NotificationsScreenState, onAction: (NotificationsAction) -> Unit) {
    for (channel in NotificationChannel.entries) {
        val enabled = state.settings?.enabledChannels?.contains(channel) == true
        NotificationToggleRow(Modifier, channel.id, enabled, state.systemNotificationsEnabled) {
            onAction(NotificationsAction.SetNotification(channel, it))
        }
    }
}
