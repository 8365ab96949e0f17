/*
 * Tests the password reset and verification email resend view models against a local StandInServer
 * that answers scripted HTTP routes. Each test builds a LoginRepository with signInRepository and
 * wraps it in the screen's use case. It then drives the view model with actions and waits on the
 * main looper with idleMainUntil until the screen state shows the outcome. The server's request
 * list lets the tests prove that a form failing validation sends nothing.
 */
package com.fennovex.officialmotogp.sso

import android.content.Context
import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.signInRepository
import com.fennovex.officialmotogp.sso.screen.ReSendEmailVerificationViewModel
import com.fennovex.officialmotogp.sso.screen.ResetPasswordAction
import com.fennovex.officialmotogp.sso.screen.ResetPasswordViewModel
import com.fennovex.officialmotogp.sso_domain.usecase.ReSendVerificationEmailUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.ResetPasswordUseCase
import com.fennovex.officialmotogp.sso_domain.utils.ScreenSection
import com.lokalise.sdk.LokaliseResources
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The view models of the sign-in screens, on the sign-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    /**
     * A getter rather than a stored value, so each use reads the application that Robolectric has
     * set up for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly started
     * server, which stop closes.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        // System properties are process-wide, so clearing the server URL property here keeps one
        // test's server address from reaching the next test in the same JVM.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun aValidEmailAsksTheServerAndItsRefusalIsShown() = runBlocking {
        val login = signInRepository(context, server)
        val viewModel = ResetPasswordViewModel(TestDispatchers, ResetPasswordUseCase(login), LokaliseResources(context))

        // "ana@" has no domain, so validation fails on the device: the email error is set, and the
        // empty request list below shows nothing was sent.
        viewModel.handleAction(ResetPasswordAction.Submit("ana@"))
        assertEquals("Enter a valid email address", viewModel.screenState.errors.email)
        assertTrue(server.requests.isEmpty())

        // An empty 200 answer on the reset route is enough for the view model to mark the reset
        // complete and keep the submitted address for display.
        server.give("POST /login/v1/password-reset", "")
        viewModel.handleAction(ResetPasswordAction.Submit("ana@example.org"))
        // handleAction returns before the request finishes, so the test has to wait until the main
        // looper has applied the result to the screen state.
        idleMainUntil { viewModel.screenState.resetComplete }
        assertEquals("ana@example.org", viewModel.screenState.email)

        // This later give replaces the earlier answer for the same route; a 403 with
        // unverified_email shows up as the general message rather than on the email field.
        server.give("POST /login/v1/password-reset", """{"error_type":"unverified_email"}""", code = 403)
        viewModel.handleAction(ResetPasswordAction.Submit("bo@example.org"))
        idleMainUntil { viewModel.screenState.errors.message != null }
        assertEquals("Verify your email address first", viewModel.screenState.errors.message)
    }

    @Test
    fun resendScreenShowsWhomToContact() = runBlocking {
        val login = signInRepository(context, server)
        val viewModel = ReSendEmailVerificationViewModel(TestDispatchers, ReSendVerificationEmailUseCase(login), LokaliseResources(context))
        // The resend screen's sections are built at construction from the localized resources, so
        // they can be read before any action or request.
        assertEquals(listOf(ScreenSection.ContactInfo("Need help?", "Write to our support team and we will help you with your account")), viewModel.screenState.sections)
    }
}
