package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Result
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider

/** Registers a social account that the sign-in server did not know, with the user's consent to offers. */
class SocialRegisterUseCase(private val loginRepository: LoginRepository) {
    suspend operator fun invoke(token: String, provider: SocialProvider, acceptsPromotions: Boolean): Result<LoginResult<Unit>> =
        loginRepository.socialRegister(token, provider, acceptsPromotions)
}
