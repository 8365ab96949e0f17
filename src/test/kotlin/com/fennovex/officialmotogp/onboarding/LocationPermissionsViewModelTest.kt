/*
 * Gets LocationPermissionsViewModel from the app's dependency graph and checks the effect each
 * action produces. A permission request carries the number of earlier requests that got an answer.
 * A dismissal gives NoEffect. The local nextEffect pairs each action with the first effect that
 * follows it.
 */
package com.fennovex.officialmotogp.onboarding

import app.di2.appComponent
import app.di2.graphViewModels
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsAction
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsEffect
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsViewModel
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationPermissionsViewModelTest {
    @Test
    fun countsTheLocationRequestsThatTheSystemAnswered() = runBlocking {
        val viewModel = graphViewModels(appComponent())[LocationPermissionsViewModel::class.java]
        idleMainUntil { viewModel.screenState.user != null }
        assertEquals(User.Unknown, viewModel.screenState.user)

        // Starts collecting before sending the action, idles the main looper until the effect
        // arrives, then returns it.
        suspend fun nextEffect(action: LocationPermissionsAction): LocationPermissionsEffect {
            val effect = async { viewModel.effect.first() }
            viewModel.handleAction(action)
            idleMainUntil { effect.isCompleted }
            return effect.await()
        }
        assertEquals(LocationPermissionsEffect.ShowPermissionRequestEffect(0), nextEffect(LocationPermissionsAction.RequestPermissionAction))
        // A denied answer, with no effect awaited. The next request reports 1 rather than 0, so
        // this answer, although a refusal, raised the count.
        viewModel.handleAction(LocationPermissionsAction.PermissionResultAction(false))
        assertEquals(LocationPermissionsEffect.ShowPermissionRequestEffect(1), nextEffect(LocationPermissionsAction.RequestPermissionAction))
        assertEquals(LocationPermissionsEffect.NoEffect, nextEffect(LocationPermissionsAction.DismissPermissionAction))
    }
}
