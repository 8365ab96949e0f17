/*
 * Handles the steps of the social sign-up terms screen: each LoginStep either updates
 * SocialRegistrationState or sends a SocialRegistrationAction. Registration needs the token and
 * provider stored in the saved state. It runs as a one-shot flow in viewModelScope, so
 * handleAction returns before the outcome arrives as RegistrationCompleted.
 */
package app.effects

import com.fennovex.officialmotogp.R
import account.SocialLoginUseCase
import app.auth4.SocialProvider
import app.mvi.StateViewModel
import app.news.PathResolver
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.validation.TermsConditionsValidator
import app.validation.ValidationResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class RegistrationViewModel(
    val resourceProvider: LokaliseResourcesHolder,
    val socialLoginUseCase: SocialLoginUseCase,
    val dispatcherProvider: DispatcherProvider,
    val urlProvider: PathResolver,
    val savedStateHandle: SavedStateHandle,
    ) : StateViewModel<SocialRegistrationState, LoginStep, SocialRegistrationAction>() {

    /**
     * Lazy reads take each saved-state value on first access; later writes under the same key are
     * not seen.
     */
    val newToken: String? by lazy { savedStateHandle.get<String>("SSO_NEW_TOKEN") }
    val newEmail: String? by lazy { savedStateHandle.get<String>("SSO_NEW_EMAIL") }
    val newProvider: SocialProvider? by lazy { savedStateHandle.get<SocialProvider>("SSO_NEW_PROVIDER") }

    /**
     * The terms result stays null until the first SSO_TERMS_AND_CONDITIONS step.
     */
    override fun createInitialState(): SocialRegistrationState =
        SocialRegistrationState(
            isTermsAndConditionsChecked = null,
            resetPasswordFormValidators = listOf(TermsConditionsValidator),
            isRegistrationLoading = false,
        )

    override suspend fun handleAction(step: LoginStep) {
        when (step) {
            is LoginStep.SSO_TERMS_AND_CONDITIONS -> {
                // The terms checkbox must be ticked before the social account is registered.
                val isChecked = ValidationResult(
                    isValid = step.isTermsAndConditionsChecked.toString().toBoolean(),
                    errorMessage = resourceProvider.context.getString(R.string.sso_local_error_unchecked_terms_conditions_checkbox),
                )
                // The flag is checked through its text, so only a value printing as true, case
                // ignored, passes. Otherwise the failed result and its localized message are
                // stored, and nothing is registered.
                if (isChecked.isValid.not()) {
                    setScreenState {
                        copy(isTermsAndConditionsChecked = isChecked)
                    }
                    return
                } else if (newToken != null && newProvider != null) {
                    // Locals copy the lazy values after the null check, so the flow captures fixed
                    // non-null values.
                    val provider = newProvider!!
                    val token = newToken!!
                    val marketingAccepted = step.isMarketingAccepted
                    setScreenState {
                        copy(isRegistrationLoading = false)
                    }
                    // flowOn comes after onStart and mapLatest, so the register call, the loading
                    // update and sendAction all run on Dispatchers.IO. Any upstream exception,
                    // such as one from register, reaches catch, which only clears loading. On
                    // success, loading stays on until a DISMISS_LOADING step.
                    flow {
                        emit(
                            socialLoginUseCase.register(
                                socialProvider = provider,
                                token = token,
                                marketingAccepted = marketingAccepted,
                            ),
                        )
                    }
                        .onStart { setScreenState { copy(isRegistrationLoading = true) } }
                        .mapLatest { outcome ->
                            sendAction { SocialRegistrationAction.RegistrationCompleted(outcome, provider, marketingAccepted) }
                        }
                        .flowOn(Dispatchers.IO)
                        .catch { setScreenState { copy(isRegistrationLoading = false) } }
                        .launchIn(viewModelScope)
                } else {
                    // Without a saved token or provider, a ticked box only clears loading.
                    setScreenState {
                        copy(isRegistrationLoading = false)
                    }
                }
            }
            LoginStep.CREATE_ACCOUNT -> sendAction { SocialRegistrationAction.MoveToCreateAccount }
            LoginStep.FORGOT_PASSWORD -> sendAction { SocialRegistrationAction.MoveToForgotPassword }
            LoginStep.DISMISS_LOADING -> setScreenState { copy(isRegistrationLoading = false) }
            LoginStep.TERMS_AND_CONDITIONS_PRIVACY_POLICY -> sendAction {
                SocialRegistrationAction.OpenTermsAndConditions(urlProvider.termsAndConditionsUrl)
            }
        }
    }
}
