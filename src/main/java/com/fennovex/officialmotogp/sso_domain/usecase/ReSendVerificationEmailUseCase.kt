package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Result
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult

/** Asks the sign-in server to send the email that verifies the account again. */
class ReSendVerificationEmailUseCase(private val loginRepository: LoginRepository) {
    suspend fun resend(email: String): Result<LoginResult<Unit>> = loginRepository.resendVerificationEmail(email)
}
