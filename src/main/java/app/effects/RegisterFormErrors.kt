/*
 * Error texts for the registration form's email, password and prompt inputs.
 */
package app.effects

data class RegisterFormErrors(
    val emailInputError: String?,
    val passwordInputError: String?,
    val promptInputError: String?,
)
