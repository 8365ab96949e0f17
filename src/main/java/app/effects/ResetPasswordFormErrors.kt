/*
 * Holds the reset-password email and prompt error texts, each nullable.
 */
package app.effects

data class ResetPasswordFormErrors(
    val emailInputError: String?,
    val promptError: String?,
)
