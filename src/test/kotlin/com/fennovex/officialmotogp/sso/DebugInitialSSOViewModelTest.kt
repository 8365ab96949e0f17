package com.fennovex.officialmotogp.sso

import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.signInRepository
import android.content.Context
import app.network2.ResourcesBinding
import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.sso.screen.DebugInitialSSOAction
import com.fennovex.officialmotogp.sso.screen.DebugInitialSSOViewModel
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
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
class DebugInitialSSOViewModelTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Cleared before the server closes, so no later test is left with this server's URL.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }


    @Test
    fun showsTheSignedInUserAndSignsOutOnLoadUser() = runBlocking {
        val users = UserDataStoreRepository(context)
        val login = signInRepository(context, server)
        // One logout use case serves both the view model and the user use case.
        val logout = LogoutUseCase(login, users)
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        server.give("/perms/me", "[]")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","locale":"es","country_code":"ES"}""")
        server.give("/login/v1/users/logout", "")
        // The sign-in completes before the view model exists, so the stored user is there on its
        // first read.
        LoginUseCase(login, users).login("ana@example.org", "secret")

        val viewModel = DebugInitialSSOViewModel(logout, UserUseCase(RefreshTokenUseCase(login, users, ResourcesBinding()), users, logout), TestDispatchers)
        idleMainUntil { viewModel.screenState.user != null }
        // The user's id comes from the profile's uuid, u7.
        assertEquals("u7", viewModel.screenState.user?.id)

        viewModel.handleAction(DebugInitialSSOAction.LoadUser)
        // The wait needs both the user reset and loading finished, since the two may change at
        // different times.
        idleMainUntil { viewModel.screenState.user == User.Unknown && !viewModel.screenState.loading }

        assertEquals(User.Unknown, viewModel.screenState.user)
        assertFalse(viewModel.screenState.loading)
        // The sign-out reached the server's logout endpoint.
        assertTrue(server.requests.any { it.path == "/login/v1/users/logout" })
    }
}
