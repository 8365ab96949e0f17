package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Result
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult

/** Asks the sign-in server to email a link that resets the account's password. */
class ResetPasswordUseCase(private val loginRepository: LoginRepository) {
    suspend fun execute(email: String): Result<LoginResult<Unit>> = loginRepository.requestPasswordReset(email)
}
