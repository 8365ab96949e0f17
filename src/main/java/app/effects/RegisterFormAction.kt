/*
 * Function object bound to SocialRegistrationViewModel whose kind picks a branch. Kinds 0 and 1
 * forward Facebook and Google results as events, and kind 2 installs the registration validators.
 * Kind 4 clears the loading flag, and every other kind sets it.
 */
package app.effects

import app.auth4.ClickEvent
import app.auth4.GoogleResult
import app.util4.UtilityBase
import app.validation.EmailValidator
import app.validation.EmptyVideoSource
import app.validation.PasswordValidator
import com.fennovex.officialmotogp.R

class RegisterFormAction(
    private val viewModel: SocialRegistrationViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = value as ClickEvent
                viewModel.sendEvent(FacebookResultEvent(result))
                Unit
            }
            1 -> {
                val result = value as GoogleResult
                viewModel.sendEvent(GoogleResultEvent(result))
                Unit
            }
            2 -> {
                val state = value as RegisterScreenState
                val resourceProvider = viewModel.resourceProvider
                // Order matters: RegisterScreenState reads index 0 as the email validator, 1 as
                // the password validator and 2 as the terms validator, so reordering this list
                // makes those getters fall back to their empty defaults.
                state.copy(
                    registerFormValidators = UtilityBase.listOfNonEmpty(
                        EmailValidator(
                            resourceProvider.resources.getString(R.string.sso_local_error_incomplete_form),
                            resourceProvider.resources.getString(R.string.sso_local_error_invalid_email_contains_info),
                        ),
                        PasswordValidator(
                            resourceProvider.resources.getString(R.string.sso_local_error_incomplete_form),
                        ),
                        EmptyVideoSource,
                    ),
                )
            }
            // This and the following branches copy viewModel.state instead of the passed value,
            // yet the cast of value still throws for anything that is not a RegisterScreenState.
            3 -> {
                val state = value as RegisterScreenState
                (viewModel.state as RegisterScreenState).copy(isLoadingRequest = true)
            }
            4 -> {
                val state = value as RegisterScreenState
                (viewModel.state as RegisterScreenState).copy(isLoadingRequest = false)
            }
            5 -> {
                val state = value as RegisterScreenState
                (viewModel.state as RegisterScreenState).copy(isLoadingRequest = true)
            }
            6 -> {
                val state = value as RegisterScreenState
                (viewModel.state as RegisterScreenState).copy(isLoadingRequest = true)
            }
            else -> {
                val state = value as RegisterScreenState
                (viewModel.state as RegisterScreenState).copy(isLoadingRequest = true)
            }
        }
    }
}
