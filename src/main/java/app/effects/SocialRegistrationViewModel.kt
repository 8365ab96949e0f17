package app.effects

import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.consent.webview.ValidationChecks
import app.coroutines.SuspendBlock
import app.layout.InnerPadding
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.news.PathResolver
import app.consent2.UserPreferences
import app.holder.ResourceHolder
import app.sso.AuthRepository
import app.validation.ValidationResult
import com.fennovex.officialmotogp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import scaffold.EffectProvider

/**
 * Registration screen logic. Validates the form, runs email and social sign-up flows on the IO
 * dispatcher, and reports results through state updates and lazy actions.
 */
class SocialRegistrationViewModel(
    val resourceProvider: LokaliseResourcesHolder,
    val urlProvider: PathResolver,
    val socialLoginHelper: ResourceHolder,
    val dispatcherProvider: DispatcherProvider,
    val eventTracker: EventTracker,
    val registerUseCase: AuthRepository,
    val userPreferences: UserPreferences
) : StateViewModel() {

    init {
        updateState(RegistrationStateUpdater(this, 2))
        // Starts a flow at creation. It is collected in viewModelScope, so it is cancelled when
        // the view model is cleared.
        cg0.z_2(
            flow(SuspendBlock(this, null, 13)).flowOn(Dispatchers.IO),
            LoginActionHandler(this, null, 0),
            3
        ).launchIn(viewModelScope)
    }

    /**
     * Every field starts null or false, and RegisterFormErrors holds no errors.
     */
    override fun createInitialState(): ScreenState =
        RegistrationState(false, null, null, RegisterFormErrors(null, null, null))

    override suspend fun handleAction(action: UiIntent) {
        // Intents that are not ProgressBase fail this cast. Unmatched ProgressBase values throw
        // NoWhenBranchMatchedException.
        when (val event = action as ProgressBase) {
            PlaybackEvent.Back ->
                sendLazyAction(EffectProvider(25))

            is RegisterEvent -> {
                // The current state must be a RegistrationState here, or the cast throws.
                val email_validator_result =
                    (getState() as RegistrationState).emailValidator.validate(event.email)
                val password_validator_result =
                    (getState() as RegistrationState).passwordValidator.validate(event.password)
                // termsConditions goes through its string form. toBoolean is true only for "true",
                // ignoring case, so anything else counts as unchecked.
                val checked = event.termsConditions.toString()
                val errorMessage = resourceProvider.resources
                    .getString(R.string.sso_local_error_unchecked_terms_conditions_checkbox)
                // Terms checkbox result: checked state plus the error shown when unchecked
                val isChecked = checked.toBoolean()
                // Built on every submit, but only applied when the box is unticked.
                val terms_conditions_validator_result = ValidationResult(isChecked, errorMessage)
                // Email and password errors take priority. The terms checkbox only matters once
                // both pass.
                if (ValidationChecks.isValid(email_validator_result) &&
                    ValidationChecks.isValid(password_validator_result)
                ) {
                    if (ValidationChecks.isValid(email_validator_result) &&
                        ValidationChecks.isValid(password_validator_result) &&
                        !isChecked
                    ) {
                        // Valid credentials with the box unticked show the terms error and send no
                        // request.
                        updateState(ValidationStateUpdater(terms_conditions_validator_result, 0))
                    } else {
                        // Applied before the sign-up flow is launched, so it precedes any result
                        // from that flow.
                        updateState(InnerPadding(28))
                        // The sign-up chain runs on Dispatchers.IO and is collected in
                        // viewModelScope, so leaving the screen cancels it. Each valid submit
                        // starts its own flow.
                        cg0.z_2(
                            cg0.l1_2.v(
                                cg0.z_2(
                                    flow(
                                        SsoLoginFlowCollector(
                                            this,
                                            event.email,
                                            event.password,
                                            event.termsConditions,
                                            event.thirdPartyConditions,
                                            null
                                        )
                                    ),
                                    ErrorDispatchSuspend(this, null, 2)
                                ),
                                LoginSuspend(
                                    this,
                                    event.email,
                                    event.thirdPartyConditions,
                                    null,
                                    0
                                )
                            ).flowOn(Dispatchers.IO),
                            LoginActionHandler(this, null, 5),
                            3
                        ).launchIn(viewModelScope)
                    }
                } else
                    updateState(
                        ScheduleTiming(
                            email_validator_result,
                            password_validator_result,
                            1
                        )
                    )
            }

            PlaybackEvent.Next ->
                updateState(InnerPadding(29))

            PlaybackEvent.Skip ->
                sendLazyAction(EffectProvider(28))

            PlaybackEvent.Close ->
                sendLazyAction(EffectProvider(27))

            PlaybackEvent.Done ->
                sendLazyAction(EffectProvider(26))

            is FacebookResultEvent -> {
                val facebookResult = event.result
                // Facebook sign-in runs on the IO dispatcher and is tied to viewModelScope.
                cg0.z_2(
                    cg0.l1_2.v(
                        cg0.z_2(
                            flow(
                                androidx.lifecycle.q0_2(
                                    this,
                                    facebookResult,
                                    null,
                                    17
                                )
                            ),
                            ErrorDispatchSuspend(this, null, 0)
                        ),
                        LoginActionHandler(this, null, 1)
                    ).flowOn(Dispatchers.IO),
                    LoginActionHandler(this, null, 2),
                    3
                ).launchIn(viewModelScope)
            }

            is GoogleResultEvent -> {
                val googleResult = event.result
                // Same chain as the Facebook branch. Only the q0_2 kind (18 instead of 17) and the
                // handler kinds differ.
                cg0.z_2(
                    cg0.l1_2.v(
                        cg0.z_2(
                            flow(
                                androidx.lifecycle.q0_2(
                                    this,
                                    googleResult,
                                    null,
                                    18
                                )
                            ),
                            ErrorDispatchSuspend(this, null, 1)
                        ),
                        LoginActionHandler(this, null, 3)
                    ).flowOn(Dispatchers.IO),
                    LoginActionHandler(this, null, 4),
                    3
                ).launchIn(viewModelScope)
            }

            ControlEvent.Pause ->
                sendLazyAction(RegisterClickHandler(this, 4))

            ControlEvent.Play ->
                sendLazyAction(EffectProvider(24))

            ControlEvent.Seek ->
                updateState(RegistrationStateUpdater(this, 3))

            ControlEvent.Mute ->
                updateState(RegistrationStateUpdater(this, 4))

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
