/*
 * Builds RenriTraViewModel as the app does, through graphViewModelFactory, with creation extras
 * carrying the year, race name and at-circuit flag. The graph is made by localAppComponent for the
 * StandInServer. signedIn first logs in through LoginUseCase with a token lifetime chosen by the
 * test, so the view model starts from a saved user. One test checks that the timing gateway's
 * access reaches the screen state and that the request carries the bearer token and the geo
 * header. The other lets the refresh fail and checks that the screen is dismissed, the user is
 * signed out and the gateway is never called.
 */
package com.fennovex.officialmotogp.timing_pass

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.di2.AppComponent
import app.di2.graphViewModelFactory
import app.di2.localAppComponent
import app.renritra.RenriTraEntity
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TimingPassTest {
    /**
     * Each test method gets its own instance and so its own server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /** The graph, on the stand-in server, with Ana signed in for [expiresIn] seconds. */
    private suspend fun signedIn(expiresIn: Int): AppComponent {
        // The graph is made first because the login use case is built from its repositories.
        val component = localAppComponent(server)
        // expires_in is the token lifetime in seconds: 3600 leaves an hour, while 30 makes the
        // token due within the minute.
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":$expiresIn}""")
        server.give("/perms/me", """[{"id":"p1","licence":{"type":"TIMING_PASS"}}]""")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","name":{"name":"Ana","surname":"Ruiz"},"locale":"es","country_code":"ES"}""")
        // The login result is not checked; the test relies on the user saved in the data store.
        LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
            .login("ana@example.org", "secret")
        return component
    }

    /** The timing pass screen as the app opens it for a race, with the user at the circuit. */
    private fun timingPassScreen(component: AppComponent): RenriTraViewModel {
        // A created activity supplies the default creation extras that the factory starts from.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = graphViewModelFactory(component, activity)
        // VIEW_MODEL_KEY names the class, and DEFAULT_ARGS_KEY holds the arguments the view model
        // reads, as a navigation entry would supply them.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, RenriTraViewModel::class.java.name)
            set(DEFAULT_ARGS_KEY, bundleOf("timing_pass_year" to "2026", "timing_pass_race_name" to "Valencia", "timing_pass_at_circuit" to true))
        }
        // Calling the factory directly skips ViewModelProvider's store, so each call makes a new
        // view model.
        return factory.create(RenriTraViewModel::class.java, extras)
    }

    @Test
    fun theSignedInUserGetsTheLiveTimingsAccessFromTheTimingServer() = runBlocking {
        val component = signedIn(expiresIn = 3600)
        server.give("/timing-gateway/welrolix/app", """{"token":"t9","path":"/live/2026/val","domain_websocket":"wss://timing.example"}""")
        val viewModel = timingPassScreen(component)
        // Loading starts at construction; the wait ends once the gateway's answer or an error has
        // been applied.
        idleMainUntil { !viewModel.screenState.isLoading }

        assertEquals(RenriTraEntity("t9", "/live/2026/val", "wss://timing.example"), viewModel.screenState.page)
        assertEquals("Valencia", viewModel.screenState.raceName)
        // last picks the newest gateway request if more than one was made.
        val request = server.requests.last { it.path!!.startsWith("/timing-gateway/welrolix/app") }
        assertEquals("Bearer a1", request.getHeader("Authorization"))
        // The header mirrors the true timing_pass_at_circuit argument given in timingPassScreen.
        assertEquals("true", request.getHeader("X-Geo-User"))
    }

    @Test
    fun aSessionTheSignInServerEndedSignsTheUserOutAndClosesTheScreen() = runBlocking {
        // The token is due within the minute and the sign-in server refuses to renew it.
        val component = signedIn(expiresIn = 30)
        // Replaces the token answer used by signedIn, so the refresh the view model attempts is
        // refused.
        server.give("POST /login/token", """{"error_type":"invalid_refresh_token"}""", code = 401)
        server.give("POST /login/v1/users/logout", "")
        val viewModel = timingPassScreen(component)
        val effects = mutableListOf<RenriTraEvent>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // The view model emits the dismiss event by itself, with no action from the test.
        idleMainUntil { effects.isNotEmpty() }

        assertEquals(listOf(RenriTraEvent.DismissEvent), effects)
        assertEquals(ErrorType.RefreshTokenInvalid, viewModel.screenState.error)
        // createAuthUseCase on the same graph reads the saved user, which the refused refresh has
        // cleared.
        assertEquals(User.Unknown, component.createAuthUseCase().getUser())
        // The refresh fails before the access is requested, so no gateway route appears among the
        // requests.
        assertTrue(server.requests.none { it.path!!.startsWith("/timing-gateway") })
    }
}
