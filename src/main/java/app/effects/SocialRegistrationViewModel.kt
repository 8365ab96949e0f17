/*
 * Runs the registration screen. At creation it installs the form validators and loads the current
 * user on IO. Each intent then sends a one-time effect, edits the state, or launches a flow that
 * calls a use case on IO and folds the outcome back into state. Email registration calls the use
 * case only when email and password pass and the terms box is ticked. The Facebook and Google
 * sign-ins share signedIn, and both that helper and registered clear the loading flag. Within this
 * class, state changes only through updateState and effects go out only through sendLazyAction.
 */
package app.effects

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.sso_domain.usecase.FacebookLoginUseCase
import com.fennovex.officialmotogp.sso.extension.hasNoErrors
import com.fennovex.officialmotogp.sso.extension.toErrorText
import com.fennovex.officialmotogp.sso.extension.toLoginErrorResId
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import app.network2.UrlProvider
import com.fennovex.officialmotogp.sso_domain.usecase.GoogleLoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RegisterUseCase
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.validation.ValidationResult
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod
import com.fennovex.officialmotogp.sso.screen.LoginEffect
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationEvent
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialLoginResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SocialRegistrationViewModel(
    val resourceProvider: LokaliseResources,
    val urlProvider: UrlProvider,
    val userUseCase: UserUseCase,
    val dispatcherProvider: DispatcherProvider,
    val facebookLoginUseCase: FacebookLoginUseCase,
    val registerUseCase: RegisterUseCase,
    val googleLoginUseCase: GoogleLoginUseCase
) : BaseViewModel2<RegisterScreenState, UiIntent, Any>() {

    /** The screen's effects: SocialRegistrationEvent and LoginEffect values, or an intent that its navigation answers. */
    private fun sendLazyAction(effect: () -> Any) = sendEffect(effect)

    /**
     * Each change is written as a reducer that receives a state as its receiver and returns the
     * replacement.
     */
    private fun updateState(reduce: RegisterScreenState.() -> RegisterScreenState) = setScreenState(reduce)

    init {
        // The form's checks: email (empty, then not an address), password (empty), terms.
        updateState {
            copy(
                registerFormValidators = listOf(
                    app.validation.EmailValidator(
                        resourceProvider.getString(R.string.sso_local_error_incomplete_form),
                        resourceProvider.getString(R.string.sso_local_error_invalid_email_contains_info),
                    ),
                    app.validation.PasswordValidator(resourceProvider.getString(R.string.sso_local_error_incomplete_form)),
                    app.validation.EmptyVideoSource.INSTANCE,
                ),
            )
        }
        // The use case runs on IO because it sits above flowOn, while onEach applies the user on
        // viewModelScope's context. The work stops when that scope is cancelled.
        flow { emit(userUseCase.getUser()) }.flowOn(Dispatchers.IO)
            .onEach { user -> updateState { copy(user = user) } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): RegisterScreenState =
        RegisterScreenState(false, null, null, RegisterFormErrors(null, null, null))

    override suspend fun handleAction(action: UiIntent) {
        // Unmatched intents throw IllegalStateException.
        when (val event = action) {
            PlaybackEvent.Back ->
                sendLazyAction { SocialRegistrationEvent.NavigateBack }

            is RegisterEvent -> {
                // Each validator result is used twice: for the go/no-go checks below and for the
                // field error text.
                val email_validator_result =
                    screenState.emailValidator.validate(event.email)
                val password_validator_result =
                    screenState.passwordValidator.validate(event.password)
                val checked = event.termsConditions.toString()
                val errorMessage = resourceProvider
                    .getString(R.string.sso_local_error_unchecked_terms_conditions_checkbox)
                // Terms checkbox result: checked state plus the error shown when unchecked
                val isChecked = checked.toBoolean()
                val terms_conditions_validator_result = ValidationResult(isChecked, errorMessage)
                // Field errors take priority. The terms box is judged only once email and password
                // both pass, so an unticked box with a bad email shows just the field errors.
                if (email_validator_result.hasNoErrors() &&
                    password_validator_result.hasNoErrors()
                ) {
                    // The first two checks already hold inside this branch, so the terms box alone
                    // decides.
                    if (email_validator_result.hasNoErrors() &&
                        password_validator_result.hasNoErrors() &&
                        !isChecked
                    ) {
                        // Clears the field errors and shows only the terms message.
                        updateState { copy(formErrors = RegisterFormErrors(null, null, terms_conditions_validator_result.message)) }
                    } else {
                        // Old errors are cleared before the request, so none remain on screen
                        // while it loads.
                        updateState { copy(formErrors = RegisterFormErrors(null, null, null)) }
                        // onStart sets loading before the register call. The call and registered
                        // both run on IO, and only the finished state is applied on the scope's
                        // context.
                        flow {
                            emit(
                                registerUseCase.register(
                                    event.email,
                                    event.password,
                                    event.thirdPartyConditions,
                                    event.termsConditions,
                                )
                            )
                        }
                            .onStart { updateState { copy(isLoadingRequest = true) } }
                            .map { registered(it, event.email, event.thirdPartyConditions) }
                            .flowOn(Dispatchers.IO)
                            .onEach { newState -> updateState { newState } }
                            .launchIn(viewModelScope)
                    }
                } else
                    updateState {
                        // Only the email and password errors change; the other form errors keep
                        // their current values.
                        copy(
                            formErrors = formErrors.copy(
                                emailInputError = email_validator_result.toErrorText(),
                                passwordInputError = password_validator_result.toErrorText(),
                            )
                        )
                    }
            }

            // Next only clears the form errors and starts no request.
            PlaybackEvent.Next ->
                updateState { copy(formErrors = RegisterFormErrors(null, null, null)) }

            // Their effects (the shrunk EffectProvider's kinds) are in no file: the screen's navigation answers the intent.
            PlaybackEvent.Skip ->
                sendLazyAction { event }

            PlaybackEvent.Close ->
                sendLazyAction { event }

            PlaybackEvent.Done ->
                sendLazyAction { event }

            is FacebookResultEvent -> {
                // The Facebook result goes to the use case unchanged; the method passed to
                // signedIn only tags the success effect.
                val facebookResult = event.result
                flow { emit(facebookLoginUseCase.login(facebookResult)) }
                    .onStart { updateState { copy(isLoadingRequest = true) } }
                    .map { signedIn(it, AnalyticsMethod.Facebook) }
                    .flowOn(Dispatchers.IO)
                    .onEach { newState -> updateState { newState } }
                    .launchIn(viewModelScope)
            }

            is GoogleResultEvent -> {
                val googleResult = event.result
                // Same chain as the Facebook branch, on the Google sign-in.
                flow { emit(googleLoginUseCase.login(googleResult)) }
                    .onStart { updateState { copy(isLoadingRequest = true) } }
                    .map { signedIn(it, AnalyticsMethod.Google) }
                    .flowOn(Dispatchers.IO)
                    .onEach { newState -> updateState { newState } }
                    .launchIn(viewModelScope)
            }

            // The link title and the policy URL are read inside the effect lambda, so they are
            // read whenever that lambda runs.
            ControlEvent.Pause ->
                sendLazyAction {
                    SocialRegistrationEvent.OpenUrl(
                        resourceProvider.getString(R.string.sso_register_terms_policy_just_policy_part),
                        urlProvider.getPrivacyPolicy().url,
                    )
                }

            ControlEvent.Play ->
                sendLazyAction { event }

            // Seek and Mute only set and clear the loading flag; no request starts here.
            ControlEvent.Seek ->
                updateState { copy(isLoadingRequest = true) }

            ControlEvent.Mute ->
                updateState { copy(isLoadingRequest = false) }

            else -> throw IllegalStateException(action.toString())
        }
    }

    /**
     * The registration's answer: a refusal shows its text in the form; a registration hands the
     * screen the email (to verify) and the offers' choice.
     */
    private fun registered(outcome: Result<LoginResult<Unit>>, email: String, thirdPartyConditions: Boolean): RegisterScreenState {
        // Starts from the prompt error already shown, so a successful registration leaves that
        // text as it was instead of clearing it.
        var message = screenState.formErrors.promptInputError
        // Failure shows the general message, and LoginResult.Error maps its error to a string
        // resource. Only LoginResult.Success sends the Registered effect.
        when (outcome) {
            is Failure -> message = resourceProvider.getString(R.string.general_error_message)
            is Success -> when (val result = outcome.value) {
                is LoginResult.Error -> message = resourceProvider.getString(result.error.toLoginErrorResId())
                is LoginResult.Success -> sendLazyAction {
                    // The effect always reports AnalyticsMethod.Email, along with the
                    // thirdPartyConditions value from the intent.
                    SocialRegistrationEvent.Registered(email, AnalyticsMethod.Email, thirdPartyConditions)
                }
            }
        }
        // Copies the state as read at this moment on IO and clears loading. The onEach that
        // follows then installs the copy whole.
        return screenState.copy(isLoadingRequest = false, formErrors = screenState.formErrors.copy(promptInputError = message))
    }

    /**
     * A social sign-in's answer: a known account signs the user in; a new one goes on to its
     * registration; a refusal shows its text.
     */
    private fun signedIn(outcome: Result<LoginResult<SocialLoginResult>>, method: AnalyticsMethod): RegisterScreenState {
        // User and message default to their current values. Only SocialLoginResult.Success
        // replaces the user, and only Failure or LoginResult.Error replaces the message.
        var user = screenState.user
        var message = screenState.formErrors.promptInputError
        // A SocialLoginResult.Error only forwards provider, token and reason as an effect, so the
        // user and the prompt text stay as they were.
        when (outcome) {
            is Failure -> message = resourceProvider.getString(R.string.general_error_message)
            is Success -> when (val result = outcome.value) {
                is LoginResult.Error -> message = resourceProvider.getString(result.error.toLoginErrorResId())
                is LoginResult.Success -> when (val social = result.result) {
                    is SocialLoginResult.Success -> {
                        sendLazyAction { LoginEffect.LoginSuccess(method) }
                        user = social.data
                    }
                    is SocialLoginResult.Error -> sendLazyAction { LoginEffect.SocialLoginError(social.provider, social.token, social.reason) }
                }
            }
        }
        // Loading is cleared in every outcome, and the prompt error is the only form error this
        // touches.
        return screenState.copy(isLoadingRequest = false, user = user, formErrors = screenState.formErrors.copy(promptInputError = message))
    }
}
