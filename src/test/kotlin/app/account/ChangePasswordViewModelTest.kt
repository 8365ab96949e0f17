/*
 * Drives ChangePasswordViewModel, built through the app's graph, against a StandInServer.
 * signedInScreen points the graph at the server and signs Ana in through LoginUseCase, so the
 * graph's stores hold her tokens and profile. It then builds the view model from a new activity
 * and collects its effects. Tests send actions and poll with idleMainUntil until the requests or
 * the screen state settle. stop clears the URL property, so the next component does not point at a
 * closed server.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.di2.graphViewModels
import app.di2.localAppComponent
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // localAppComponent sets this property.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /** The screen's view model as the graph builds it, for Ana, signed in with tokens that last [expiresIn] seconds. */
    private suspend fun signedInScreen(expiresIn: Int): Pair<ChangePasswordViewModel, MutableList<AccountEffect>> {
        // Must run before the login, because it points the component at the server and picks the
        // local environment.
        val component = localAppComponent(server)
        // The second test passes 0 here, so its save has to refresh the token first. 3600 leaves
        // a1 usable.
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":$expiresIn}""")
        server.give("/perms/me", "[]")
        // The profile's uuid u7 is the id that later appears in the PATCH path.
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","name":{"name":"Ana","surname":"Ruiz"},"locale":"es","country_code":"ES"}""")
        // The casts take the concrete repositories out of the graph's providers.
        LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
            .login("ana@example.org", "secret")
        val viewModel = graphViewModels(component)[ChangePasswordViewModel::class.java]
        val effects = mutableListOf<AccountEffect>()
        // Collected in the view model's own scope, so the collector lasts as long as the view
        // model.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        return viewModel to effects
    }

    @Test
    fun aValidPasswordIsSentForTheSignedInUserAndARefusalShowsTheErrorAndCancelGoesBack() = runBlocking {
        val (viewModel, effects) = signedInScreen(3600)

        // Too weak or not confirmed: nothing is sent.
        viewModel.sendAction(SavePasswordAction("short", "short"))
        // Neither this mismatched pair nor the short one may reach the server. The single() below
        // checks this, because a PATCH from either would make more than one.
        viewModel.sendAction(SavePasswordAction("Secret123", "Secret124"))
        server.give("PATCH /login/v1/users/u7", "")
        viewModel.sendAction(SavePasswordAction("Secret123", "Secret123"))
        // Waits for both the request and the end of loading, since the loading flag drops only
        // after the answer.
        idleMainUntil { server.requests.any { it.method == "PATCH" } && !viewModel.screenState.isLoading }
        assertEquals(ChangePasswordScreenState(false, null), viewModel.screenState)
        val sent = server.requests.single { it.method == "PATCH" }
        assertEquals("/login/v1/users/u7", sent.path)
        // The bearer is the access token a1 from the login.
        assertEquals("Bearer a1", sent.getHeader("Authorization"))
        assertTrue(sent.body.readUtf8().contains("Secret123"))

        // A 400 with invalid_password must show the screen's generic message.
        server.give("PATCH /login/v1/users/u7", """{"error_type":"invalid_password"}""", code = 400)
        viewModel.sendAction(SavePasswordAction("Secret456", "Secret456"))
        idleMainUntil { viewModel.screenState.error != null }
        assertEquals("Your password could not be changed. Please try again.", viewModel.screenState.error)
        // Dismissing the dialog clears the error from the state.
        viewModel.sendAction(DismissErrorDialogAction.INSTANCE)
        idleMainUntil { viewModel.screenState.error == null }
        assertNull(viewModel.screenState.error)

        // NavigateBack must be the only effect so far, so the saves and the refusal emitted none.
        viewModel.sendAction(CancelAction.INSTANCE)
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(listOf<AccountEffect>(AccountEffect.NavigateBack), effects)
    }

    @Test
    fun aSessionThatTheServerEndedSignsOutSendsNothingAndLeavesTheScreen() = runBlocking {
        // The tokens expire at once, so the save refreshes first. The refresh is then refused with
        // 401 invalid_refresh_token.
        val (viewModel, effects) = signedInScreen(0)
        server.give("POST /login/token", """{"error_type":"invalid_refresh_token"}""", code = 401)
        server.give("/login/v1/users/logout", "")

        viewModel.sendAction(SavePasswordAction("Secret123", "Secret123"))
        // Both conditions are awaited because the error comes from the failed save, while the
        // navigation comes from the user store changing on sign-out.
        idleMainUntil { viewModel.screenState.error != null && effects.isNotEmpty() }
        assertEquals("Your password could not be changed. Please try again.", viewModel.screenState.error)
        // Signed out: the user store's change pops the screen.
        assertEquals(listOf<AccountEffect>(AccountEffect.NavigateBack), effects)
        // The failed refresh stops the PATCH, and the sign-out still calls the logout endpoint.
        assertTrue(server.requests.none { it.method == "PATCH" })
        assertTrue(server.requests.any { it.path == "/login/v1/users/logout" })
    }
}
