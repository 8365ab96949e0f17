/*
 * Drives a password-reset screen: it checks a submitted email, calls the reset use case and writes
 * the outcome into screen state. The init block fills the state with one email validator whose
 * messages come from Lokalise strings. handleAction reads that validator on each Submit, so
 * loading must happen before any submit. A valid email clears errors and starts resetPassword,
 * whose flow sets isLoading, runs the use case and then writes resetComplete, email and the error
 * message back. Back and Failure actions only emit one-off events.
 */
package com.fennovex.officialmotogp.sso.screen

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.orientation.mode.Failure
import com.fennovex.officialmotogp.common.extension.toResId
import app.orientation.mode.Success
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import com.fennovex.officialmotogp.sso.StringIds
import com.fennovex.officialmotogp.sso.extension.isValid
import com.fennovex.officialmotogp.sso.extension.toEmailError
import com.fennovex.officialmotogp.sso.extension.toLoginErrorResId
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.usecase.ResetPasswordUseCase
import com.fennovex.officialmotogp.sso_domain.utils.ScreenSection
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ResetPasswordViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val resourceProvider: LokaliseResources
) : BaseViewModel2<ResetPasswordState, ResetPasswordAction, ResetPasswordEvent>() {

    /**
     * Runs before any action can arrive, so emailValidators is non-empty when Submit calls
     * first(); on an empty list first() would throw.
     */
    init {
        loadScreenData()
    }

    override fun createInitialState(): ResetPasswordState = ResetPasswordState()

    override suspend fun handleAction(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.Submit -> {
                // Only the first validator is used; loadScreenData puts exactly one in the list.
                val emailValidator = screenState.emailValidators.first()
                val emailErrors = emailValidator.validate(action.email)
                val isValid = isValid(emailErrors)
                if (isValid) {
                    setScreenState {
                        copy(
                            errors = ResetPasswordState.Errors()
                        )
                    }
                    // Errors are reset to the default Errors() before the request, so the message
                    // that resetPassword carries forward on success comes from that default.
                    resetPassword(action.email)
                } else if (!isValid) {
                    // Only the email field is replaced; any other error fields stay as they were.
                    setScreenState {
                        copy(
                            errors = errors.copy(
                                email = toEmailError(emailErrors)
                            )
                        )
                    }
                }
            }

            ResetPasswordAction.Back -> sendEffect { ResetPasswordEvent.Default }
            ResetPasswordAction.Failure -> sendEffect { ResetPasswordEvent.Failure }
            ResetPasswordAction.ClearError -> setScreenState {
                copy(
                    errors = ResetPasswordState.Errors()
                )
            }
        }
    }

    /**
     * The two messages are looked up once, when the view model is created, not on each validation.
     */
    fun loadScreenData() {
        setScreenState {
            copy(
                emailValidators = listOf(
                    ScreenSection.EmailValidator(
                        emptyError = resourceProvider.getString(StringIds.emailEmpty),
                        invalidError = resourceProvider.getString(StringIds.emailInvalid),
                    )
                )
            )
        }
    }

    fun resetPassword(email: String) {
        // The flow builder and onStart sit upstream of flowOn, so the use case runs on the IO
        // dispatcher; onEach sits downstream and runs in viewModelScope's context.
        flow {
            emit(resetPasswordUseCase.execute(email))
        }
            .onStart {
                // Built from the current screen state rather than the lambda receiver
                setScreenState {
                    screenState.copy(
                        isLoading = true
                    )
                }
            }
            .flowOn(dispatcherProvider.io())
            .onEach { result ->
                var resetComplete = false
                var resetEmail = screenState.email
                var errorMessage = screenState.errors.message
                when (result) {
                    is Failure -> {
                        val failure = result.error
                        // toResId maps the failure to a string id, which is then resolved through
                        // Lokalise.
                        errorMessage = resourceProvider.getString(failure.toResId())
                    }

                    is Success -> {
                        val loginResult = result.value
                        when (loginResult) {
                            is LoginResult.Error -> {
                                val failure = loginResult.error
                                errorMessage =
                                    resourceProvider.getString(failure.toLoginErrorResId())
                            }

                            is LoginResult.Success -> {
                                resetComplete = true
                                resetEmail = email
                            }
                        }

                    }
                }
                // isLoading is cleared on every outcome; launchIn binds the request to
                // viewModelScope, so it is cancelled with the view model.
                setScreenState {
                    screenState.copy(
                        resetComplete = resetComplete,
                        email = resetEmail,
                        isLoading = false,
                        errors = screenState.errors.copy(
                            message = errorMessage
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

}
