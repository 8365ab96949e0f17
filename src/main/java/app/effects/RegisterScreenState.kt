/*
 * Registration form state that reads its validators by position, email at 0, password at 1 and
 * terms at 2, each falling back to an empty default.
 */
package app.effects

import app.mvi.ScreenState
import app.validation.EmailValidator
import app.validation.EmptyVideoSource
import app.validation.PasswordValidator
import app.validation.Validator
import com.fennovex.officialmotogp.sso_domain.entity.User

data class RegisterScreenState(
    val isLoadingRequest: Boolean,
    val user: User?,
    val registerFormValidators: List<Validator>?,
    val formErrors: RegisterFormErrors,
) : ScreenState {

    /**
     * getOrNull keeps short lists from throwing: a list holding only email and password validators
     * yields EmptyVideoSource.INSTANCE for termsValidator.
     */
    val emailValidator: EmailValidator = registerFormValidators?.let {
        it.getOrNull(0)
    } as? EmailValidator ?: EmailValidator.EMPTY

    val passwordValidator: PasswordValidator = registerFormValidators
        ?.let { it.getOrNull(1) } as? PasswordValidator ?: PasswordValidator.EMPTY

    val termsValidator: EmptyVideoSource = (registerFormValidators
        ?.let { it.getOrNull(2) } as? EmptyVideoSource) ?: EmptyVideoSource.INSTANCE
}
