package com.fennovex.officialmotogp.sso_domain.entity

import app.auth4.SocialInteractionType

/**
 * A social sign-in: the signed-in user, or, when the sign-in server does not know the social
 * account yet ([reason] REGISTER), what the registration needs to go on with it.
 */
sealed class SocialLoginResult {
    data class Success(val data: User) : SocialLoginResult()

    data class Error(val provider: SocialProvider, val token: String, val reason: SocialInteractionType) : SocialLoginResult()
}
