package com.fennovex.officialmotogp.sso_domain.usecase

import app.auth4.AuthError
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult

/**
 * Registers an account with an email and a password. Each attempt gives the account a new random
 * user id, so one that the sign-in server already has is tried once more.
 */
class RegisterUseCase(private val loginRepository: LoginRepository) {
    suspend fun register(
        email: String,
        password: String,
        isNewsletterOptIn: Boolean,
        isTermsAccepted: Boolean,
        referralCode: String = "",
    ): Result<LoginResult<Unit>> {
        val result = loginRepository.register(email, password, isNewsletterOptIn, isTermsAccepted, referralCode)
        if (((result as? Success)?.value as? LoginResult.Error)?.error == AuthError.REGISTER_USER_ID_ALREADY_EXIST) {
            return loginRepository.register(email, password, isNewsletterOptIn, isTermsAccepted, referralCode)
        }
        return result
    }
}
