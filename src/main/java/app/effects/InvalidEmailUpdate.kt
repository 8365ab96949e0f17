/*
 * Function object bound to a LoginViewModel that edits its ResetPasswordScreenState: kind 0
 * installs a single email validator built from two localized strings, and any other kind marks the
 * reset as sent.
 */
package app.effects

import app.util4.UtilityBase
import app.validation.EmailValidator
import com.fennovex.officialmotogp.R

class InvalidEmailUpdate(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                run {
                    val state = value as ResetPasswordScreenState
                    val resourceProvider = viewModel.resourceProvider
                    state.copy(
                        resetPasswordFormValidators = UtilityBase.singletonListOf(
                            EmailValidator(
                                resourceProvider.resources.getString(R.string.sso_error_invalid_email),
                                resourceProvider.resources.getString(R.string.sso_local_error_invalid_email_contains_info),
                            ),
                        ),
                    )
                }
            }
            else -> {
                // This branch copies viewModel.state rather than the passed value, so every other
                // field comes from the view model's current state.
                run {
                    val state = value as ResetPasswordScreenState
                    (viewModel.state as ResetPasswordScreenState).copy(isResetSent = true)
                }
            }
        }
    }
}
