/*
 * Function object that writes validation results into the email and password error fields of a
 * form state; kind 0 handles LoginScreenState and any other kind handles RegisterScreenState. Both
 * branches use data-class copy, so the remaining error fields and all other state fields carry
 * over unchanged.
 */
package app.effects

import app.validation.ValidationResult
import com.fennovex.officialmotogp.sso.extension.toErrorText

class FormErrorsUpdate(
    private val emailInput: ArrayList<*>,
    private val passwordInput: ArrayList<*>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                run {
                    val state = value as LoginScreenState
                    val errors = state.loginFormErrors
                    // The casts to List<ValidationResult> are unchecked, so a wrong element type
                    // only fails later inside toErrorText, not at the cast.
                    state.copy(
                        loginFormErrors = errors.copy(
                            emailInputError = (emailInput as List<ValidationResult>).toErrorText(),
                            passwordInputError = (passwordInput as List<ValidationResult>).toErrorText(),
                        ),
                    )
                }
            }
            else -> {
                run {
                    val state = value as RegisterScreenState
                    val errors = state.formErrors
                    state.copy(
                        formErrors = errors.copy(
                            emailInputError = (emailInput as List<ValidationResult>).toErrorText(),
                            passwordInputError = (passwordInput as List<ValidationResult>).toErrorText(),
                        ),
                    )
                }
            }
        }
    }
}
