/*
 * Login form state that reads validators by position, email at index 0 and password at index 1,
 * using EMPTY when the list is null or the entry has another type.
 */
package app.effects

import app.mvi.ScreenState
import app.validation.EmailValidator
import app.validation.PasswordValidator
import app.validation.Validator
import com.fennovex.officialmotogp.sso_domain.entity.User

data class LoginScreenState(
    val isLoadingRequest: Boolean,
    val user: User?,
    val loginFormValidators: List<Validator>?,
    val loginFormErrors: LoginFormErrors,
) : ScreenState {

    val emailValidator: EmailValidator = loginFormValidators?.get(0) as? EmailValidator
        ?: EmailValidator.EMPTY

    /**
     * A non-null list must hold at least two entries, because get throws where getOrNull would
     * return null.
     */
    val passwordValidator: PasswordValidator = loginFormValidators
        ?.get(1).let { it as? PasswordValidator } ?: PasswordValidator.EMPTY
}
