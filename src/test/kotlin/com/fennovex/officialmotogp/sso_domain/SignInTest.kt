/*
 * Runs the sign-in use cases against a LoginRepository on the StandInServer and a
 * UserDataStoreRepository on the Robolectric application, so a saved user carries over between the
 * steps of one test. Before each test the server is given licences with a VIDEO_PASS and a profile
 * with uuid u7, which a successful sign-in reads after the token. Results come back wrapped in
 * Success and then in a LoginResult, and the tests cast through both layers. session builds the
 * chain that returns the saved user, refreshing the token and signing out when the refresh is
 * refused.
 */
package com.fennovex.officialmotogp.sso_domain

import android.content.Context
import app.auth4.AuthError
import app.auth4.SocialInteractionType
import app.network2.ResourcesBinding
import app.orientation.mode.Success
import com.fennovex.officialmotogp.signInRepository
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.FacebookCredentials
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialLoginResult
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.DeleteAccountUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.FacebookLoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RegisterUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Sign-in, registration, social sign-in and the session, against the sign-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()
    /**
     * Set in pointAtStandIn before each test; lateinit because building it needs the Robolectric
     * context.
     */
    private lateinit var repository: LoginRepository
    private lateinit var users: UserDataStoreRepository

    @Before
    fun pointAtStandIn() = runBlocking {
        repository = signInRepository(context, server)
        // Uses the same application context as the repository, so the values the use cases save
        // are the ones the test reads back.
        users = UserDataStoreRepository(context)
        // Default answers for every test; a test can give other answers on these routes later.
        server.give("/perms/me", """[{"id":"p1","licence":{"type":"VIDEO_PASS"}}]""")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","locale":"es","country_code":"ES",
            "gender":"female","rider":[{"uuid":"r93","priority":"1"}]}""")
    }

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds a fresh chain on each call: RefreshTokenUseCase and LogoutUseCase share the
     * repository and users, and UserUseCase relies on them to return the saved user or, when the
     * refresh fails, to sign out.
     */
    private fun session() = RefreshTokenUseCase(repository, users, ResourcesBinding()).let {
        UserUseCase(it, users, LogoutUseCase(repository, users))
    }

    @Test
    fun emailLoginKeepsTheUserUntilTheAccountIsDeletedOrTheSessionExpires() = runBlocking {
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        // This token request is the first one recorded, which is why the later assert reads
        // requests.first() for the username field.
        val result = (LoginUseCase(repository, users).login("ana@example.org", "secret") as Success).value
        val user = (result as LoginResult.Success).result as User.Logged
        assertEquals("u7", user.id)
        // hasVideoPass is true because of the VIDEO_PASS licence given in pointAtStandIn.
        assertTrue(user.hasVideoPass())
        assertTrue(server.requests.first().body.readUtf8().contains("\"username\":\"ana@example.org\""))
        // With an hour left on the token, the session returns the saved user unchanged.
        assertEquals(user, session().getUser())

        // Deleting the account on the server signs the user out on the device.
        server.give("DELETE /login/v1/users/u7", "")
        // The use case is called through invoke; after the 200 the saved user is cleared.
        DeleteAccountUseCase(repository, users)()
        assertEquals(User.Unknown, users.getUser())
        // Saved again so that the next step starts from a signed-in user.
        users.saveUser(user)

        // The access token is due and the server refuses the refresh token: the user is signed out.
        users.saveUser(user.copy(tokens = user.tokens.copy(expirationDateTime = kotlinx.datetime.LocalDateTime(2020, 1, 1, 0, 0))))
        server.give("POST /login/token", """{"error_type":"invalid_refresh_token"}""", code = 401)
        server.give("POST /login/v1/users/logout", "")
        // The 401 on the refresh leads to the logout call, and the saved user becomes
        // User.Unknown.
        assertEquals(User.Unknown, session().getUser())
    }

    @Test
    fun registrationRetriesATakenUserIdAndReportsOtherErrors() = runBlocking {
        // Every post to the users route now answers 409 with user_id_already_exist.
        server.give("POST /login/v1/users", """{"error_type":"user_id_already_exist"}""", code = 409)
        RegisterUseCase(repository).register("ana@example.org", "secret", true, true)
        // Exactly two posts are expected: the first attempt and one retry. The register call's
        // result is not checked.
        assertEquals(2, server.requests.count { it.path == "/login/v1/users" })

        server.give("POST /login/v1/users", """{"error_type":"invalid_password"}""", code = 400)
        // A 400 with invalid_password comes back as REGISTER_INVALID_PASSWORD inside a Success
        // wrapper.
        val result = (RegisterUseCase(repository).register("ana@example.org", "x", false, true) as Success).value
        assertEquals(LoginResult.Error(AuthError.REGISTER_INVALID_PASSWORD), result)
    }

    @Test
    fun socialSignInOfAnUnknownAccountAsksForRegistration() = runBlocking {
        // interaction_type register marks the account as unknown: the result is a
        // SocialLoginResult.Error with REGISTER, and no user is saved.
        server.give("POST /login/v1/social-identity", """{"interaction_type":"register"}""")
        val result = (FacebookLoginUseCase(repository, users).login(FacebookCredentials("fb-token")) as Success).value
        val social = (result as LoginResult.Success).result as SocialLoginResult.Error
        assertEquals(SocialInteractionType.REGISTER, social.reason)
        assertEquals(User.Unknown, users.getUser())

        // With login as the interaction type, the use case goes on to the token route and ends
        // with a logged-in user.
        server.give("POST /login/v1/social-identity", """{"interaction_type":"login"}""")
        server.give("POST /login/token", """{"access_token":"a2","refresh_token":"r2","expires_in":3600}""")
        val signedIn = (FacebookLoginUseCase(repository, users).login(FacebookCredentials("fb-token")) as Success).value
        assertTrue(((signedIn as LoginResult.Success).result as SocialLoginResult.Success).data.isLogged())
    }
}
