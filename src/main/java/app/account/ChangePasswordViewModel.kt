package app.account

import androidx.lifecycle.viewModelScope
import app.consent2.EmojiMetadataRepo
import app.holder.ResourceHolder
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import kotlinx.coroutines.launch

internal class ChangePasswordViewModel(
    private val authRepository: ResourceHolder,
    private val accountRepository: EmojiMetadataRepo,
    private val dispatcherProvider: DispatcherProvider,
    private val resProvider: LokaliseResourcesHolder
): StateViewModel() {
    /**
     * Starts watching the user state at construction, before any action arrives.
     */
    init {
        handleUserStateChanges()
    }

    override fun createInitialState() = ChangePasswordScreenState(false, null)

    private fun handleUserStateChanges() {
        viewModelScope.launch {
            authRepository.userState.collect {
                // Every AnonymousUser emission pops the screen, including one already current when
                // collection starts.
                if (it is AnonymousUser) {
                    sendAction(POP_BACK)
                }
            }
        }
    }

    override suspend fun handleAction(action: UiIntent) {
        when (val event = action as Action) {
            is SavePasswordAction -> {
                val (newPass, confirmPass) = event
                // Invalid or mismatched input is dropped with no state change and no error
                // message.
                if (PasswordValidator.isValid(newPass) && newPass == confirmPass) {
                    // Clears any earlier error and shows loading before the request starts.
                    updateState {
                        copy(isLoading = true, error = null)
                    }
                    viewModelScope.launch(dispatcherProvider.io) {
                        // A failure maps to a localized message and a success to null, so error
                        // alone reports the outcome.
                        val result = accountRepository.changePassword(newPass)
                            .fold(
                                onFailure = {
                                    resProvider.getString(resId = R.string.passwordChangeError)
                                },
                                onSuccess = {
                                    null
                                }
                            )
                        // Ends loading on both paths, because both branches of fold produce a
                        // result.
                        updateState {
                            copy(isLoading = false, error = result)
                        }
                    }
                }
            }

            CancelAction -> sendAction(POP_BACK)
            DismissErrorDialogAction -> {
                updateState { copy(error = null) }
            }
        }
    }
}
