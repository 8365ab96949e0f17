/*
 * Drives a login screen by turning UI intents into screen state changes and one-off effects, and
 * runs email/password, Facebook and Google sign-in through use cases. Each sign-in path builds a
 * flow that sets isLoading when collection starts, calls its use case on the io dispatcher, folds
 * the outcome into a copy of the current state in map, and then publishes that copy via onEach,
 * collected with launchIn on viewModelScope. State is read through the state getter and written
 * through setScreenState. Navigation and analytics signals go out as effects. On construction the
 * validators are loaded into sections, then the stored user is fetched in the background.
 */
package com.fennovex.officialmotogp.sso.screen

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.extension.toResId
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import com.fennovex.officialmotogp.sso.StringIds
import com.fennovex.officialmotogp.sso.extension.toLoginErrorResId
import com.fennovex.officialmotogp.sso.extension.hasNoErrors
import com.fennovex.officialmotogp.sso.extension.toErrorText
import com.fennovex.officialmotogp.sso.screen.LoginScreenState.LoginForm
import com.fennovex.officialmotogp.sso_domain.entity.FacebookCredentials
import app.auth4.GoogleResult
import app.auth4.AuthError
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialLoginResult
import com.fennovex.officialmotogp.sso_domain.usecase.FacebookLoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.GoogleLoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.ReSendVerificationEmailUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import app.validation.EmailValidator
import app.validation.PasswordValidator
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The LokaliseResources instance turns error and validation string ids into the localized text
 * that ends up in the form.
 */
class LoginViewModel(
    private val resourceProvider: LokaliseResources,
    private val loginUseCase: LoginUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val googleLoginUseCase: GoogleLoginUseCase,
    private val userUseCase: UserUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val reSendVerificationEmailUseCase: ReSendVerificationEmailUseCase
) : BaseViewModel2<LoginScreenState, UiIntent, LoginEffect>() {

    /**
     * This is a getter, so each read returns the state current at that moment; inside map it
     * already includes the isLoading = true set by onStart.
     */
    private val state get() = screenState

    /** Hands the screen a one-off effect. */
    private fun launchTask(effect: () -> LoginEffect) = sendEffect(effect)

    /**
     * sections and user are empty in this default and are filled in by init.
     */
    override fun createInitialState(): LoginScreenState = LoginScreenState()

    init {
        // This runs synchronously before the user fetch is launched, so validators exist before
        // any intent can be handled; the fetch later merges only the user field into whatever
        // state is current then.
        initScreenState()
        flow { emit(userUseCase.getUser()) }
            .flowOn(dispatcherProvider.io())
            .onEach { user ->
                setScreenState { state.copy(user = user) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Although suspend, this returns as soon as the flow is launched; the login itself runs in
     * viewModelScope.
     */
    suspend fun loginWithFacebook(credentials: FacebookCredentials) {
        flow { emit(facebookLoginUseCase.login(credentials)) }
            .onStart { setScreenState { state.copy(isLoading = true) } }
            .map {
                // Defaults keep the previous user and error when a branch sets nothing, while
                // isVerify is reset to false on every attempt.
                var user = state.user
                var error = state.form.error
                var isVerify = false
                // Failure is an outcome of the call itself and maps through toResId;
                // LoginResult.Error is a sign-in error and maps through toLoginErrorResId.
                when (it) {
                    is Failure -> error = resourceProvider.getString(it.error.toResId())
                    is Success -> {
                        // An unverified email sets the flag instead of error text, so the error
                        // shown before stays in place.
                        when (val result = it.value) {
                            is LoginResult.Error ->
                                if (result.error == AuthError.LOGIN_UNVERIFIED_EMAIL) isVerify = true
                                else error = resourceProvider.getString(result.error.toLoginErrorResId())
                            is LoginResult.Success -> result.result.run {
                                // On SocialLoginResult.Error only the SocialLoginError effect
                                // carries provider, token and reason; user and error stay
                                // unchanged.
                                when (this) {
                                    is SocialLoginResult.Success -> {
                                        // The effect is sent from inside map, before the state
                                        // holding the new user is published.
                                        launchTask { LoginEffect.LoginSuccess(AnalyticsMethod.Facebook) }
                                        user = data
                                    }
                                    is SocialLoginResult.Error -> launchTask { LoginEffect.SocialLoginError(provider, token, reason) }
                                }
                            }
                        }
                    }
                }
                // isLoading is cleared on every outcome, because each branch falls through to this
                // copy.
                state.copy(
                    isLoading = false,
                    user = user,
                    form = state.form.copy(error = error, unverifiedEmail = isVerify)
                )
            }
            .flowOn(dispatcherProvider.io())
            // publish the state built in map
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    /**
     * Same pipeline as loginWithFacebook; only the use case and AnalyticsMethod.Google differ.
     */
    suspend fun loginWithGoogle(credentials: GoogleResult) {
        flow { emit(googleLoginUseCase.login(credentials)) }
            .onStart { setScreenState { state.copy(isLoading = true) } }
            .map {
                var user = state.user
                var error = state.form.error
                var isVerify = false
                when (it) {
                    is Failure -> error = resourceProvider.getString(it.error.toResId())
                    is Success -> {
                        when (val result = it.value) {
                            is LoginResult.Error ->
                                if (result.error == AuthError.LOGIN_UNVERIFIED_EMAIL) isVerify = true
                                else error = resourceProvider.getString(result.error.toLoginErrorResId())
                            is LoginResult.Success -> result.result.run {
                                when (this) {
                                    is SocialLoginResult.Success -> {
                                        launchTask { LoginEffect.LoginSuccess(AnalyticsMethod.Google) }
                                        user = data
                                    }
                                    is SocialLoginResult.Error -> launchTask { LoginEffect.SocialLoginError(provider, token, reason) }
                                }
                            }
                        }
                    }
                }
                state.copy(
                    isLoading = false,
                    user = user,
                    form = state.form.copy(error = error, unverifiedEmail = isVerify)
                )
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    /**
     * The base-class entry point casts to LoginAction, so an intent of any other type throws
     * ClassCastException.
     */
    override suspend fun handleAction(action: UiIntent) = handleAction(action as LoginAction)

    suspend fun handleAction(action: LoginAction) {
        when (action) {
            is LoginAction.SectionsSubmitted -> {
                // Both sections are validated before deciding, so errors for both fields can be
                // shown together.
                val emailErrors = state.emailSection.validate(action.email)
                val passwordErrors = state.passwordSection.validate(action.password)
                if (emailErrors.hasNoErrors() && passwordErrors.hasNoErrors()) {
                    // Resetting the form first means map starts from a fresh form rather than the
                    // previous attempt's error or unverified flag.
                    setScreenState { copy(form = LoginForm()) }
                    loginWithCredentials(action.email, action.password)
                } else {
                    // On a validation error no login call is made; only the field texts change and
                    // form.error keeps its previous value.
                    setScreenState {
                        copy(
                            form = form.copy(
                                email = emailErrors.toErrorText(),
                                password = passwordErrors.toErrorText()
                            )
                        )
                    }
                }
            }
            LoginAction.LoginClicked -> launchTask { LoginEffect.ShowLogin }
            LoginAction.VerificationClicked -> launchTask { LoginEffect.ShowVerification }
            LoginAction.ResendClicked -> launchTask { LoginEffect.ShowResend }
            is LoginAction.GoogleLogin -> loginWithGoogle(action.credentials)
            // The Google flow never started here, so loading is cleared and a fixed credential
            // error message is shown directly.
            LoginAction.GoogleCredentialError -> {
                setScreenState {
                    state.copy(
                        isLoading = false,
                        form = state.form.copy(
                            error = resourceProvider.getString(AuthError.GOOGLE_CREDENTIAL_IMPLEMENTATION_ERROR.toLoginErrorResId())
                        )
                    )
                }
            }
            is LoginAction.FacebookLogin -> loginWithFacebook(action.credentials)
            // Loading can also be toggled directly by the screen, independent of any login flow.
            LoginAction.ShowLoading -> setScreenState { state.copy(isLoading = true) }
            LoginAction.HideLoading -> setScreenState { state.copy(isLoading = false) }
            LoginAction.EmailClicked -> launchTask { LoginEffect.ShowEmail }
            LoginAction.CancelClicked -> launchTask { LoginEffect.ShowCancelled }
            // This resets the whole form, including field texts and the unverified flag.
            LoginAction.ClearError -> setScreenState { copy(form = LoginForm()) }
            LoginAction.BackClicked -> launchTask { LoginEffect.NavigateBack }
            LoginAction.RetryClicked -> launchTask { LoginEffect.ShowRetry }
            is LoginAction.ResendEmail -> {
                // handleAction is suspend, so the form is reset only after resend returns.
                reSendVerificationEmailUseCase.resend(action.email)
                setScreenState { copy(form = LoginForm()) }
            }
        }
    }

    /**
     * Builds the validators with localized messages; init calls it before anything else.
     */
    fun initScreenState() = setScreenState {
        copy(
            sections = listOf(
                EmailValidator(resourceProvider.getString(StringIds.emailEmpty), resourceProvider.getString(StringIds.emailInvalid)),
                // the password section reuses the first email string
                PasswordValidator(resourceProvider.getString(StringIds.emailEmpty))
            )
        )
    }

    /**
     * Not suspend, unlike the social variants; it is called from SectionsSubmitted after
     * validation passes.
     */
    fun loginWithCredentials(email: String, password: String) {
        flow { emit(loginUseCase.login(email, password)) }
            .onStart { setScreenState { state.copy(isLoading = true) } }
            .map {
                var user = state.user
                var error = state.form.error
                var isVerify = false
                when (it) {
                    is Failure -> error = resourceProvider.getString(it.error.toResId())
                    is Success -> {
                        // Here LoginResult.Success carries the user directly, with no
                        // SocialLoginResult layer, so there is no social error case.
                        when (val result = it.value) {
                            is LoginResult.Error -> {
                                if (result.error == AuthError.LOGIN_UNVERIFIED_EMAIL) {
                                    isVerify = true
                                } else {
                                    error = resourceProvider.getString(result.error.toLoginErrorResId())
                                }
                            }
                            is LoginResult.Success -> {
                                // Sent from map before the new user is published, as in the social
                                // paths.
                                launchTask { LoginEffect.LoginSuccess(AnalyticsMethod.Email) }
                                user = result.result
                            }
                        }
                    }
                }
                state.copy(
                    isLoading = false,
                    user = user,
                    form = state.form.copy(error = error, unverifiedEmail = isVerify)
                )
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }
}
