package com.fennovex.officialmotogp.sso_domain.entity

import app.auth4.AuthError

/**
 * What a sign-in, a registration or an account request gave: its [Success.result], or the error
 * that the sign-in server answered with.
 */
sealed class LoginResult<out T> {
    data class Success<out T>(val result: T) : LoginResult<T>()

    data class Error(val error: AuthError) : LoginResult<Nothing>()
}
