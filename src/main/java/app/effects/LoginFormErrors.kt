/*
 * Immutable error set for the login form; every field defaults to no error.
 */
package app.effects

data class LoginFormErrors(
    val emailInputError: String? = null,
    val passwordInputError: String? = null,
    val promptError: String? = null,
    val notVerifiedEmail: Boolean = false
)
