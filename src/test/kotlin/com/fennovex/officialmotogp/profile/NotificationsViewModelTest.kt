/*
 * Gets NotificationsViewModel from the app's dependency graph after writing a stored preferences
 * file. It checks that the screen shows those preferences together with the system settings flag.
 * It then sends two outcomes from the system settings and expects one effect for each: an error
 * state for false and a success state for true. Each effect is read by an async that takes exactly
 * one emission, started before its action.
 */
package com.fennovex.officialmotogp.profile

import app.di2.appComponent
import app.di2.graphViewModels
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.profile.screens.NotificationsAction
import com.fennovex.officialmotogp.profile.screens.NotificationsState
import com.fennovex.officialmotogp.profile.screens.NotificationsViewModel
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    @Test
    fun showsTheStoredPreferencesWithTheSystemSettingsAnswer() = runBlocking {
        // The preferences that an earlier run kept: the migration done, no channel on.
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "datastore").apply { mkdirs() }
        // The file must exist before the graph builds the view model, so that the first read of
        // the preferences finds it.
        File(folder, "local_notification_preferences.pb").writeText("""{"migrationDone":true,"enabledChannels":[]}""")
        val viewModel = graphViewModels(appComponent())[NotificationsViewModel::class.java]

        // Set before the wait, so the state checked below holds both the stored settings and this
        // flag.
        viewModel.setSystemSettingsEnabled(true)
        idleMainUntil { viewModel.screenState.settings != null }
        assertEquals(NotificationPreferences(migrationDone = true, enabledChannels = emptySet()), viewModel.screenState.settings)
        assertTrue(viewModel.screenState.systemSettingsEnabled)

        // Back from the system's settings: the answer goes to the screen, an error when they stay off, then the
        // preferences are read again.
        val failed = async { viewModel.effect.take(1).toList() }
        viewModel.handleAction(NotificationsAction.Outcome(false))
        idleMainUntil { failed.isCompleted }
        assertEquals(listOf(NotificationsState.ActionErrorState(false)), failed.await())
        val succeeded = async { viewModel.effect.take(1).toList() }
        // The true outcome gives ActionSuccessState(true), where false gave
        // ActionErrorState(false).
        viewModel.handleAction(NotificationsAction.Outcome(true))
        idleMainUntil { succeeded.isCompleted }
        assertEquals(listOf(NotificationsState.ActionSuccessState(true)), succeeded.await())
    }
}
