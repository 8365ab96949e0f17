/*
 * Drives the screen that finishes an account registration after a social sign-in, using a token,
 * email and provider read once from the saved navigation state. Screen intents arrive through
 * handleAction, which either sends a one-off event or, for Submit, validates the typed email
 * before calling registerSocial. registerSocial runs the register use case on the IO dispatcher,
 * first setting the loading flag and then replacing it with the outcome's error message or with a
 * Registered event. The screen state's error message is shared by validation, the missing-data
 * check and the network result, and the newest of them wins.
 */
package com.fennovex.officialmotogp.sso.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.extension.toResId
import com.fennovex.officialmotogp.common_domain.ErrorType
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import app.network2.UrlProvider
import com.fennovex.officialmotogp.sso.StringIds
import com.fennovex.officialmotogp.sso.extension.errorMessage
import com.fennovex.officialmotogp.sso.extension.toLoginErrorResId
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import com.fennovex.officialmotogp.sso_domain.usecase.SocialRegisterUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class SocialRegistrationViewModel(
    private val resourceProvider: LokaliseResources,
    private val socialRegisterUseCase: SocialRegisterUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val urlProvider: UrlProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel2<SocialRegistrationState, UiIntent, SocialRegistrationEvent>() {
    /**
     * A getter, so every read returns the current screen state rather than a snapshot taken at
     * construction.
     */
    private val state get() = screenState

    /** Hands the screen a one-off event. */
    private fun launchIn(event: () -> SocialRegistrationEvent) = sendEffect(event)

    /**
     * Read from saved state on first use only; stays null if the key was never set.
     */
    private val socialToken: String? by lazy {
        savedStateHandle.get<String>("social_token")
    }

    /**
     * Falls back to an empty string when the key is missing, so the Registered event always
     * carries a non-null email.
     */
    private val email: String by lazy {
        savedStateHandle.get<String>("sso_email") ?: ""
    }

    /**
     * A null result here makes Submit show the generic unknown error instead of registering.
     */
    private val socialProvider: SocialProvider? by lazy {
        val socialProvider = savedStateHandle.get<String>("social_provider")
        SocialProvider.fromValue(socialProvider)
    }

    override fun createInitialState(): SocialRegistrationState {
        return SocialRegistrationState()
    }

    /**
     * Any intent that is not a SocialRegistrationAction makes this cast throw ClassCastException.
     */
    override suspend fun handleAction(action: UiIntent) {
        handleAction(action as SocialRegistrationAction)
    }

    private suspend fun handleAction(action: SocialRegistrationAction) {
        when (action) {
            SocialRegistrationAction.Init -> launchIn { SocialRegistrationEvent.Idle }
            SocialRegistrationAction.Back -> launchIn { SocialRegistrationEvent.NavigateBack }

            is SocialRegistrationAction.Submit -> {
                val validator = state.validator

                val validation = validator.validate(
                    email = action.email,
                    invalidEmailErrorMessage = resourceProvider.getString(StringIds.emailInvalid)
                )
                // A failed check stores the validator's message and returns, so no registration
                // request is made.
                if (!validation.isValid()) {
                    setScreenState {
                        copy(errorMessage = validation.errorMessage())
                    }
                    return
                }

                val token = socialToken
                val provider = socialProvider
                // Without both the token and the provider, the request cannot be built, so the
                // generic unknown error is shown.
                if (token == null || provider == null) {
                    setScreenState {
                        copy(errorMessage = resourceProvider.getString(ErrorType.Unknown.toResId()))
                    }
                } else {
                    // Clears any earlier error before the request starts, so a stale message is
                    // not left on screen during loading.
                    setScreenState { copy(errorMessage = null) }
                    registerSocial(token, provider, action.acceptsPromotions)
                }
            }

            SocialRegistrationAction.ResetError -> setScreenState { copy(errorMessage = null) }

            SocialRegistrationAction.OpenTerms -> launchIn {
                SocialRegistrationEvent.OpenUrl(
                    title = resourceProvider.getString(StringIds.OPEN_TERMS_TITLE),
                    url = urlProvider.getPrivacyPolicy().url
                )
            }
        }
    }

    private suspend fun registerSocial(
        token: String,
        provider: SocialProvider,
        acceptsPromotions: Boolean
    ) {
        // The flow emits one use-case result. onStart marks loading before the call. flowOn moves
        // the builder, onStart and map onto IO, while onEach stores each built state on the
        // collector's context. For example, a Failure gives its error's string, LoginResult.Error
        // gives the login error string, and LoginResult.Success gives a null message plus a
        // Registered event.
        flow { emit(socialRegisterUseCase(token, provider, acceptsPromotions)) }
            .onStart { setScreenState { state.copy(isLoading = true) } }
            .map { result ->
                val message = when (result) {
                    is Failure -> resourceProvider.getString(result.error.toResId())
                    is Success -> when (result.value) {
                        is LoginResult.Error -> resourceProvider.getString((result.value as LoginResult.Error).error.toLoginErrorResId())
                        is LoginResult.Success -> {
                            // The event is sent from inside map, so it goes out before the loading
                            // flag is cleared.
                            launchIn {
                                val analyticsMethod = when (provider) {
                                    SocialProvider.Google -> AnalyticsMethod.Google
                                    SocialProvider.Facebook -> AnalyticsMethod.Facebook
                                }
                                SocialRegistrationEvent.Registered(
                                    email = this@SocialRegistrationViewModel.email,
                                    method = analyticsMethod,
                                    acceptsPromotions = acceptsPromotions
                                )
                            }

                            null
                        }
                    }
                }

                // Built from whatever state is current when the result arrives, so fields changed
                // during loading are kept.
                state.copy(
                    isLoading = false,
                    errorMessage = message
                )
            }
            .flowOn(dispatcherProvider.io())
            .onEach { setScreenState { it } }
            .launchIn(viewModelScope)
    }
}
