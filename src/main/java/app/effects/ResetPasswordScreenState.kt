/*
 * Reset-password screen state whose active email validator is computed once at construction.
 */
package app.effects

import app.mvi.ScreenState
import app.validation.EmailValidator
import app.validation.Validator

data class ResetPasswordScreenState(
    val passwordReset: Boolean,
    val email: String?,
    val isRequestLoading: Boolean,
    val resetPasswordFormValidators: List<Validator>?,
    val resetPasswordFormErrors: ResetPasswordFormErrors,
) : ScreenState {
    /**
     * A null list or a first entry that isn't an EmailValidator yields EMPTY; an empty list throws
     * on get(0).
     */
    val activeValidator = resetPasswordFormValidators?.get(0) as? EmailValidator ?: EmailValidator.EMPTY
}
