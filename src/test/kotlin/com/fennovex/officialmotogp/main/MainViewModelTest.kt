/*
 * Builds MainViewModel by hand with TestDispatchers and real use cases, over the Robolectric
 * application's DataStores and a sign-in repository on a StandInServer. At start, the view model
 * is expected to ask for consent once through its effect and to settle on User.Unknown with no one
 * signed in. It is also expected to switch at-circuit mode off when the remote toggle is not
 * enabled, even though the mode was stored as on beforehand. Showing and then accepting the
 * consent banner updates the state and the stored OneTrust flag.
 */
package com.fennovex.officialmotogp.main

import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.signInRepository
import android.content.Context
import app.datastore.RemoteConfigStore
import app.network2.ResourcesBinding
import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.main.screen.MainAction
import com.fennovex.officialmotogp.main.screen.MainEvent
import com.fennovex.officialmotogp.main.screen.MainViewModel
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.fennovex.officialmotogp.onboarding_domain.usecase.OneTrustShownUseCase
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }


    @Test
    fun asksForConsentOnceAndKeepsAtCircuitModeOffWithoutTheRemoteToggle() = runBlocking {
        val users = UserDataStoreRepository(context)
        val login = signInRepository(context, server)
        // RefreshTokenUseCase, LogoutUseCase and UserUseCase share one users store and one login
        // repository, so all three see the same stored user.
        val userUseCase = UserUseCase(RefreshTokenUseCase(login, users, ResourcesBinding()), users, LogoutUseCase(login, users))
        val atCircuitMode = AtCircuitModeUseCase(CommonDataStore(context))
        // At-circuit mode is stored as on before the view model exists, so the false read below
        // shows that the view model turned it off.
        atCircuitMode.setAtCircuitMode(true)
        val oneTrust = OneTrustShownUseCase(OnboardingDataStoreRepository(context))

        val viewModel = MainViewModel(TestDispatchers, userUseCase, oneTrust, RemoteConfigUseCase(RemoteConfigStore()), atCircuitMode)
        // async starts collecting at once, so the ShowOneTrust event emitted during start-up is
        // caught.
        val effect = async { viewModel.effect.first() }
        // Both conditions are waited for, since the effect arriving does not imply that the user
        // is set, or the other way round.
        idleMainUntil { effect.isCompleted && viewModel.screenState.user != null }

        assertEquals(MainEvent.ShowOneTrust, effect.await())
        // With no stored tokens, the user resolves to User.Unknown rather than staying null.
        assertEquals(User.Unknown, viewModel.screenState.user)
        assertFalse(viewModel.screenState.isAtCircuitToggleEnabled)
        assertFalse(atCircuitMode.isAtCircuitMode())

        // Visibility is reported first and acceptance second. After both, the banner is still
        // marked visible and the shown flag is stored.
        viewModel.handleAction(MainAction.OneTrustVisibility(true))
        viewModel.handleAction(MainAction.OneTrustAccepted)
        assertTrue(viewModel.screenState.isOneTrustVisible)
        assertTrue(oneTrust.isShown())
    }
}
