/*
 * Tests the login, email registration, social registration and verification email view models as
 * the app builds them: through graphViewModelFactory on the AppComponent, inside a Robolectric
 * ComponentActivity. Before each test the server URL goes into a system property and the
 * environment store is switched to the local environment. The StandInServer's scripted answers
 * then decide each outcome. Intent extras passed to viewModels reach the view models as their
 * default arguments. Each test collects effects in the view model's own scope before sending any
 * action, then waits with idleMainUntil until the state or effects settle.
 */
package com.fennovex.officialmotogp.sso

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.datastore.EnvironmentStore
import app.di2.AppComponent
import app.di2.graphViewModelFactory
import app.effects.RegisterEvent
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.sso.screen.LoginAction
import com.fennovex.officialmotogp.sso.screen.LoginEffect
import com.fennovex.officialmotogp.sso.screen.LoginViewModel
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationAction
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationEvent
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel
import com.fennovex.officialmotogp.sso.screen.VerificationEmailAction
import com.fennovex.officialmotogp.sso.screen.VerificationEmailEffect
import com.fennovex.officialmotogp.sso.screen.VerificationEmailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The login, email and social registration and email verification screens' view models, built by the activity's factory on the graph, on the sign-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelsTest {
    /**
     * Started at construction; each test method gets its own instance and so its own server.
     */
    private val server = StandInServer().start()
    /**
     * The graph comes from ThumbnailMapper and is cast to AppComponent; the tests read its
     * environment store and hand it to the view model factory.
     */
    private val component = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent

    @Before
    fun pointAtStandIn() = runBlocking {
        // The URL is set in the property that stop clears, then the store is switched to
        // Environment.LOCAL; runBlocking makes the store write finish before the test body starts.
        System.setProperty("motogp.localServerUrl", server.url)
        (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL)
    }

    @After
    fun stop() {
        // Clearing the process-wide property keeps this server's address out of later tests.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * The activity is created with the given intent, so its default creation extras carry the
     * intent's extras as default arguments; the provider asks the graph factory for view models
     * held in that activity's store.
     */
    private fun viewModels(intent: Intent = Intent()): ViewModelProvider {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).create().get()
        val factory = graphViewModelFactory(component, activity)
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
    }

    @Test
    fun loginChecksTheFormThenSignsInOrAsksForTheEmailsVerification() = runBlocking {
        val viewModel = viewModels()[LoginViewModel::class.java]
        val effects = mutableListOf<LoginEffect>()
        // The collector is launched before any action so that no effect emitted during the test is
        // missed; it runs in viewModelScope and ends with the view model.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }

        // Both fields fail on the device: "ana@" is not a valid address and the password is empty,
        // so the form errors are set and no request is made.
        viewModel.sendAction(LoginAction.SectionsSubmitted("ana@", ""))
        idleMainUntil { viewModel.screenState.form.email != null }
        assertEquals("Enter a valid email address", viewModel.screenState.form.email)
        assertEquals("Enter your email address", viewModel.screenState.form.password)
        assertTrue(server.requests.isEmpty())

        // A 403 with unverified_email sets form.unverifiedEmail and leaves the email field without
        // an error instead of signing in.
        server.give("POST /login/token", """{"error_type":"unverified_email"}""", code = 403)
        viewModel.sendAction(LoginAction.SectionsSubmitted("ana@example.org", "secret"))
        idleMainUntil { viewModel.screenState.form.unverifiedEmail }
        assertEquals(null, viewModel.screenState.form.email)

        // A full sign-in needs three answers: the token, the licences (an empty list here) and the
        // profile, whose uuid u7 becomes the user id.
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        server.give("/perms/me", "[]")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","locale":"es","country_code":"ES"}""")
        viewModel.sendAction(LoginAction.SectionsSubmitted("ana@example.org", "secret"))
        // Waits on both the user and the effect, since they can reach the test at different times.
        idleMainUntil { viewModel.screenState.user?.id == "u7" && effects.isNotEmpty() }
        assertEquals(listOf(LoginEffect.LoginSuccess(AnalyticsMethod.Email)), effects)
        // The successful attempt resets the unverified flag that the 403 above left set.
        assertEquals(false, viewModel.screenState.form.unverifiedEmail)
    }

    @Test
    fun emailRegistrationChecksTheFormAndTheTermsThenRegisters() = runBlocking {
        // This view model class comes from app.effects, not the sso.screen
        // SocialRegistrationViewModel used in the next test, and takes RegisterEvent values
        // instead of actions.
        val viewModel = viewModels()[app.effects.SocialRegistrationViewModel::class.java]
        val effects = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }

        // The email and password errors come from validation on the device, as in the login test.
        viewModel.sendAction(RegisterEvent("ana@", "", true, false))
        idleMainUntil { viewModel.screenState.formErrors.emailInputError != null }
        assertEquals("Enter a valid email address", viewModel.screenState.formErrors.emailInputError)
        assertEquals("Fill in this field", viewModel.screenState.formErrors.passwordInputError)
        // With valid fields but the third argument false, the terms prompt error is set and, as
        // the empty request list shows, still nothing is sent.
        viewModel.sendAction(RegisterEvent("ana@example.org", "secret", false, false))
        idleMainUntil { viewModel.screenState.formErrors.promptInputError != null }
        assertEquals("Accept the terms and conditions to create your account", viewModel.screenState.formErrors.promptInputError)
        assertTrue(server.requests.isEmpty())

        // A 409 with user_email_already_exist is shown in the prompt error and emits no effect.
        server.give("POST /login/v1/users", """{"error_type":"user_email_already_exist"}""", code = 409)
        viewModel.sendAction(RegisterEvent("ana@example.org", "secret", true, true))
        idleMainUntil { viewModel.screenState.formErrors.promptInputError == "This email address is already registered" }
        assertEquals("This email address is already registered", viewModel.screenState.formErrors.promptInputError)
        assertTrue(effects.isEmpty())

        // An empty 200 completes the registration: the effect carries the address,
        // AnalyticsMethod.Email and true, and loading ends.
        server.give("POST /login/v1/users", "")
        viewModel.sendAction(RegisterEvent("ana@example.org", "secret", true, true))
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(listOf(SocialRegistrationEvent.Registered("ana@example.org", AnalyticsMethod.Email, true)), effects)
        assertEquals(false, viewModel.screenState.isLoadingRequest)
        // The last request is the successful registration; its JSON must carry both consent flags
        // as true, matching the two true arguments.
        val body = server.requests.last().body.readUtf8()
        assertTrue(body, body.contains("\"third_parties\":true") && body.contains("\"terms_and_policy\":true"))
    }

    @Test
    fun socialRegistrationSendsTheSavedSocialTokenAndReportsTheProvider() = runBlocking {
        // The token, provider name and address travel as intent extras, which viewModels turns
        // into the view model's default arguments.
        val intent = Intent().putExtra("social_token", "fb-token").putExtra("social_provider", "facebook").putExtra("sso_email", "ana@example.org")
        val viewModel = viewModels(intent)[SocialRegistrationViewModel::class.java]
        val events = mutableListOf<SocialRegistrationEvent>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { events += it } }

        // An invalid address sets errorMessage on the device without making a request.
        viewModel.sendAction(SocialRegistrationAction.Submit("ana@", true))
        idleMainUntil { viewModel.screenState.errorMessage != null }
        assertEquals("Enter a valid email address", viewModel.screenState.errorMessage)

        // An empty 200 on the token route completes the social registration; the provider string
        // shows up as AnalyticsMethod.Facebook in the event.
        server.give("POST /login/token", "")
        viewModel.sendAction(SocialRegistrationAction.Submit("ana@example.org", true))
        idleMainUntil { events.isNotEmpty() }
        assertEquals(listOf(SocialRegistrationEvent.Registered("ana@example.org", AnalyticsMethod.Facebook, true)), events)
        assertEquals(null, viewModel.screenState.errorMessage)
        // single() proves that the rejected submit sent nothing, and that the one body holds the
        // token and provider taken from the intent.
        val body = server.requests.single().body.readUtf8()
        assertTrue(body, body.contains("fb-token") && body.contains("facebook"))
    }

    @Test
    fun theVerificationScreenShowsTheRegisteredAddress() = runBlocking {
        // The address comes from the intent extra, so it is in the state straight after
        // construction.
        val viewModel = viewModels(Intent().putExtra("sso_email", "ana@example.org"))[VerificationEmailViewModel::class.java]
        assertEquals("ana@example.org", viewModel.screenState.email)
        viewModel.handleAction(VerificationEmailAction.Second)
        // first() suspends until the effect arrives; withTimeout fails the test after 5 000 ms
        // instead of letting it hang.
        assertEquals(VerificationEmailEffect.Second, withTimeout(5_000) { viewModel.effect.first() })
    }
}
