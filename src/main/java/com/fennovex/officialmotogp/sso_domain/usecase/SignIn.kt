/*
 * Shared sign-in steps for the login use cases. signIn takes a token answer, loads the user and
 * stores it. socialSignIn first asks whether the server knows the social account, then either
 * returns what registration needs or goes through socialLogin and signIn. Server errors pass
 * through as Success(LoginResult.Error) and failures pass through as Failure.
 */
package com.fennovex.officialmotogp.sso_domain.usecase

import app.auth4.SocialInteractionType
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialLoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import com.fennovex.officialmotogp.sso_domain.entity.User

/** Signs in with the tokens that the sign-in server gave: loads the user and keeps it. */
internal suspend fun Result<LoginResult<Tokens>>.signIn(
    loginRepository: LoginRepository,
    userDataStoreRepository: UserDataStoreRepository,
): Result<LoginResult<User>> {
    // A Failure or a server error returns early, unchanged, so nothing is loaded or stored.
    // LoginResult.Error is a LoginResult<Nothing>, so it fits LoginResult<User> as it is.
    val tokens = when (this) {
        is Failure -> return this
        is Success -> when (val answer = value) {
            is LoginResult.Error -> return Success(answer)
            is LoginResult.Success -> answer.result
        }
    }
    // A Failure from loadUser is returned as it is. The store is not touched then, so whatever
    // user was stored before stays.
    return when (val user = loginRepository.loadUser(tokens)) {
        is Failure -> user
        is Success -> {
            // The user is stored before the success is returned, so a caller that reads
            // userDataStoreRepository after a success sees the new user.
            userDataStoreRepository.saveUser(user.value)
            // The caller receives the same User.Logged that was just stored.
            Success(LoginResult.Success(user.value))
        }
    }
}

/**
 * A social sign-in: a social account that the sign-in server knows signs in; one it does not know
 * yet comes back as [SocialLoginResult.Error] with what its registration needs.
 */
internal suspend fun socialSignIn(
    loginRepository: LoginRepository,
    userDataStoreRepository: UserDataStoreRepository,
    provider: SocialProvider,
    token: String,
): Result<LoginResult<SocialLoginResult>> {
    // A failed or refused social check ends here, and socialLogin is never called.
    val interaction = when (val answer = loginRepository.socialInteraction(provider, token)) {
        is Failure -> return answer
        is Success -> when (val result = answer.value) {
            is LoginResult.Error -> return Success(result)
            is LoginResult.Success -> result.result
        }
    }
    // Only REGISTER stops here; any other interaction type goes on to socialLogin.
    if (interaction == SocialInteractionType.REGISTER) {
        // This is reported as a success holding SocialLoginResult.Error, carrying the same
        // provider and token so that the registration can go on with them.
        return Success(LoginResult.Success(SocialLoginResult.Error(provider, token, interaction)))
    }
    // An error keeps its AuthError, and a success wraps the stored User in
    // SocialLoginResult.Success.
    return when (val signedIn = loginRepository.socialLogin(provider, token).signIn(loginRepository, userDataStoreRepository)) {
        is Failure -> signedIn
        is Success -> Success(
            when (val result = signedIn.value) {
                is LoginResult.Error -> result
                is LoginResult.Success -> LoginResult.Success(SocialLoginResult.Success(result.result))
            }
        )
    }
}
