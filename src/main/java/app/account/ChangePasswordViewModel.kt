/*
 * Runs the change-password screen: it checks the two entered passwords, calls the change-password
 * use case on the IO dispatcher, and reports progress and a localized error through
 * ChangePasswordScreenState. For the whole life of the view model it also collects the user
 * stream, and it sends a back-navigation effect whenever the user becomes Unknown.
 */
package app.account

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.sso_domain.usecase.ChangePasswordUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.launch
import com.fennovex.officialmotogp.R

internal class ChangePasswordViewModel(
    private val authRepository: UserUseCase,
    private val accountRepository: ChangePasswordUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resProvider: LokaliseResources
): BaseViewModel2<ChangePasswordScreenState, UiIntent, AccountEffect>() {
    /**
     * The collection starts when the view model is built, so a user who turns Unknown at any later
     * point triggers NavigateBack.
     */
    init {
        handleUserStateChanges()
    }

    override fun createInitialState() = ChangePasswordScreenState(false, null)

    private fun handleUserStateChanges() {
        viewModelScope.launch {
            authRepository.observeUser().collect {
                if (it is User.Unknown) {
                    sendEffect { AccountEffect.NavigateBack }
                }
            }
        }
    }

    override suspend fun handleAction(action: UiIntent) {
        // Every intent must be an Action subtype; any other intent throws ClassCastException at
        // this cast.
        when (val event = action as Action) {
            is SavePasswordAction -> {
                val (newPass, confirmPass) = event
                // Only newPass goes through the policy check, and confirmPass must equal it
                // exactly. If either test fails, no state change or effect happens.
                if (PasswordValidator.isValid(newPass) && newPass == confirmPass) {
                    setScreenState {
                        copy(isLoading = true, error = null)
                    }
                    viewModelScope.launch(dispatcherProvider.io()) {
                        // The fold turns a failure into the localized message and a success into
                        // null, so an error of null once loading ends means the change worked.
                        val result = accountRepository.changePassword(newPass)
                            .fold(
                                onFailure = {
                                    resProvider.getString(R.string.passwordChangeError)
                                },
                                onSuccess = {
                                    null
                                }
                            )
                        setScreenState {
                            copy(isLoading = false, error = result)
                        }
                    }
                }
            }

            CancelAction.INSTANCE -> sendEffect { AccountEffect.NavigateBack }
            // Clearing only the error keeps isLoading as it is.
            DismissErrorDialogAction.INSTANCE -> {
                setScreenState { copy(error = null) }
            }
        }
    }
}
