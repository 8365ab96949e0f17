/*
 * Signs a user in against a local HTTP server and then drives the profile view model, checking its
 * screen state, its effects and the requests the server receives. The helper does the setup in a
 * fixed order. It points the URL provider at the server through a system property and the LOCAL
 * environment, builds the repositories and use cases by hand, queues the server's answers, and
 * runs login. Only after that does it construct the view model. Each test then polls the main
 * looper until the state settles, reads one-shot events from the effect flow, and inspects the
 * server's recorded requests.
 */
package com.fennovex.officialmotogp.profile

import com.fennovex.officialmotogp.idleMainUntil
import android.content.Context
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dto.mapping.TokensMapper
import app.dto.mapping.UserInfoMapper
import app.media.SsoApiClient
import app.media.UserRemoteSource
import app.network2.HttpClientFactory
import app.network2.ResourcesBinding
import app.network2.UrlProvider
import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.profile.screens.ProfileAction
import com.fennovex.officialmotogp.profile.screens.ProfileEvent
import com.fennovex.officialmotogp.profile.screens.ProfileViewModel
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.DeleteAccountUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.lokalise.sdk.LokaliseResources
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class ProfileViewModelTest {
    /**
     * Read through a getter, so each use returns the application Robolectric set up for the
     * running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Cleared so that a later test builds its URLs from its own server and not from this
        // closed one.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }


    /** Signs Ana in through the sign-in stand-in and builds the profile view model as the graph does. */
    private suspend fun signedInProfile(): ProfileViewModel {
        // Set first, so the LOCAL environment chosen below resolves to this server's address.
        System.setProperty("motogp.localServerUrl", server.url)
        val environment = EnvironmentStore(context)
        environment.setEnvironment(Environment.LOCAL)
        val urls = UrlProvider(environment, RemoteConfigStore())
        val http = HttpClientFactory()
        val users = UserDataStoreRepository(context)
        val login = LoginRepository(SsoApiClient(urls, http), UserRemoteSource(urls, http), TokensMapper(ResourcesBinding()), UserInfoMapper())
        val logout = LogoutUseCase(login, users)
        // Queued before login runs. The profile answer supplies the email, the first name and the
        // uuid u7 that the tests check later, and u7 also forms the path of the delete request.
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        server.give("/perms/me", "[]")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","name":{"name":"Ana","surname":"Ruiz"},"locale":"es","country_code":"ES"}""")
        // The same users repository goes to login and to the view model's use cases, so the user
        // stored here is the one the profile reads.
        LoginUseCase(login, users).login("ana@example.org", "secret")
        val userUseCase = UserUseCase(RefreshTokenUseCase(login, users, ResourcesBinding()), users, logout)
        return ProfileViewModel(userUseCase, logout, DeleteAccountUseCase(login, users), urls, LokaliseResources(context), TestDispatchers)
    }

    @Test
    fun showsTheUserAndTheAccountPageAndSignsOut() = runBlocking {
        val viewModel = signedInProfile()
        // The state is filled asynchronously, so the test idles the main looper until the stored
        // user has reached it.
        idleMainUntil { viewModel.screenState.isLoggedIn }
        assertEquals("ana@example.org", viewModel.screenState.userEmail)
        assertEquals("Ana", viewModel.screenState.userName)

        viewModel.handleAction(ProfileAction.ShowInfo)
        // The timeout fails the test instead of hanging if no effect comes, and the cast fails if
        // the first effect is not ShowInfo.
        val info = withTimeout(5_000) { viewModel.effect.first() } as ProfileEvent.ShowInfo
        assertEquals("Your account", info.title)
        // The trailing slash is trimmed from the server's base URL before the prefix check; the
        // URL is the failure message.
        assertTrue(info.url, info.url.startsWith(server.url.trimEnd('/')) && info.url.endsWith("/account-overview"))

        // Queued before the action, so the logout request gets an empty success answer.
        server.give("/login/v1/users/logout", "")
        viewModel.handleAction(ProfileAction.Logout)
        // The store's user and the end of the logout call reach the state one after the other.
        idleMainUntil { !viewModel.screenState.isLoggedIn && !viewModel.screenState.showLogoutDialog }
        // The whole state is printed as the failure message.
        assertFalse("${viewModel.screenState}", viewModel.screenState.isLoggedIn)
        assertFalse(viewModel.screenState.showLogoutDialog)
        // Checks that sign-out reached the server and did not only change local state.
        assertTrue(server.requests.any { it.path == "/login/v1/users/logout" })
    }

    @Test
    fun deletingTheAccountForgetsTheUser() = runBlocking {
        val viewModel = signedInProfile()
        idleMainUntil { viewModel.screenState.isLoggedIn }

        // The path carries the uuid u7 from the profile answer given at sign-in.
        server.give("DELETE /login/v1/users/u7", "")
        viewModel.handleAction(ProfileAction.DeleteAccount)
        // Waits for the success flag to clear as well, not only for the sign-out.
        idleMainUntil { !viewModel.screenState.isLoggedIn && !viewModel.screenState.showDeleteSuccess }
        assertFalse(viewModel.screenState.isLoggedIn)
        assertFalse(viewModel.screenState.showDeleteSuccess)
        assertTrue(server.requests.any { it.method == "DELETE" && it.path == "/login/v1/users/u7" })
        // A fresh repository over the same context reads what was persisted, so this checks that
        // storage itself holds User.Unknown again.
        assertEquals(User.Unknown, UserDataStoreRepository(context).getUser())
    }
}
