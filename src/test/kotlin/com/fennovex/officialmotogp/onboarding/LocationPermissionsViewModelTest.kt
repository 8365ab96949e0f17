package com.fennovex.officialmotogp.onboarding

import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsAction
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsEffect
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsViewModel
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LocationPermissionsViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun countsTheLocationRequestsThatTheSystemAnswered() = runBlocking {
        val viewModel = viewModelThroughGraph(LocationPermissionsViewModel::class.java, server)
        idleMainUntil { viewModel.screenState.user != null }
        assertEquals(User.Unknown, viewModel.screenState.user)

        suspend fun nextEffect(action: LocationPermissionsAction): LocationPermissionsEffect {
            val effect = async { viewModel.effect.first() }
            viewModel.handleAction(action)
            idleMainUntil { effect.isCompleted }
            return effect.await()
        }
        assertEquals(LocationPermissionsEffect.ShowPermissionRequestEffect(0), nextEffect(LocationPermissionsAction.RequestPermissionAction))
        viewModel.handleAction(LocationPermissionsAction.PermissionResultAction(false))
        assertEquals(LocationPermissionsEffect.ShowPermissionRequestEffect(1), nextEffect(LocationPermissionsAction.RequestPermissionAction))
        assertEquals(LocationPermissionsEffect.NoEffect, nextEffect(LocationPermissionsAction.DismissPermissionAction))
    }
}
