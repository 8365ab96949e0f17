/*
 * Holds the resend-verification screen state: sent flag, address, loading flag, validators and
 * form errors.
 */
package app.effects

import app.mvi.ScreenState
import app.validation.EmailValidator
import app.validation.Validator

data class ReSendEmailVerificationState(
    val emailReSent: Boolean,
    val email: String?,
    val isRequestLoading: Boolean,
    val reSendEmailFormValidators: List<Validator>?,
    val reSendEmailFormErrors: ResendEmailFormErrors
) : ScreenState {
    init {
        // A null list skips the lookup, but an empty list throws IndexOutOfBoundsException at
        // construction.
        val firstValidator = reSendEmailFormValidators?.get(0)
        if (firstValidator !is EmailValidator) {
            EmailValidator.Companion
        }
    }
}
