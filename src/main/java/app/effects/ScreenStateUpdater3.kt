/*
 * Dispatches on kind to forward sign-in results into SsoLoginViewModel or to produce a new
 * LoginScreenState. Kinds 0 and 1 return Unit after sending an event. Kind 2 transforms the state
 * passed in. Kinds 3 and above ignore p and copy viewModel.currentState().
 */
package app.effects

import app.auth4.AuthError
import app.auth4.ClickEvent
import app.auth4.GoogleResult
import app.support.SharedUtils
import app.validation.EmailValidator
import app.validation.PasswordValidator
import com.fennovex.officialmotogp.R

class ScreenStateUpdater3(
    val viewModel: SsoLoginViewModel,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (kind) {
        // p must be a ClickEvent for kind 0 and a GoogleResult for kind 1; any other type throws
        // ClassCastException.
        0 -> { val r = p as ClickEvent; viewModel.onEvent(FacebookResultReceived(r)); Unit }
        1 -> { val r = p as GoogleResult; viewModel.onEvent(OnGoogleResult(r)); Unit }
        2 -> {
            val current = p as LoginScreenState
            val r = viewModel.resources
            // Replaces only the validator list. Both validators share the incomplete-form message,
            // and the email validator also gets the invalid-email text.
            current.copy(loginFormValidators = listOf(
                EmailValidator(
                    r.resources.getString(R.string.sso_local_error_incomplete_form),
                    r.resources.getString(R.string.sso_local_error_invalid_email_contains_info)
                ),
                PasswordValidator(r.resources.getString(R.string.sso_local_error_incomplete_form))
            ))
        }
        3 -> viewModel.currentState().copy(isLoadingRequest = true)
        4 -> viewModel.currentState().copy(isLoadingRequest = false)
        // Ends loading and sets promptError to the text for
        // GOOGLE_CREDENTIAL_IMPLEMENTATION_ERROR. Other fields of loginFormErrors are kept through
        // copy.
        5 -> viewModel.currentState().copy(
            isLoadingRequest = false, loginFormErrors = viewModel.currentState().loginFormErrors.copy(
                promptError = viewModel.resources.resources.getString(SharedUtils.errorMessageRes(AuthError.GOOGLE_CREDENTIAL_IMPLEMENTATION_ERROR))
            )
        )
        // Kinds 6, 7 and every unlisted kind all mark a request as loading.
        6 -> viewModel.currentState().copy(isLoadingRequest = true)
        7 -> viewModel.currentState().copy(isLoadingRequest = true)
        else -> viewModel.currentState().copy(isLoadingRequest = true)
    }
}
