/*
 * View model that drives a reset-password form. Init installs the email validator, and the initial
 * state has nothing loading, no user and no errors. handleAction routes connection events and
 * reset requests. A reset request validates the email with the state's active validator, then
 * either starts a request flow or writes the validation errors into the form state.
 */
package app.effects

import app.consent.webview.ConsentTextUtils
import app.dorrolin.filter.FilterActionLambda
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.scheduling.ServiceLocator2
import app.sessions.init.FlowCollector
import app.sessions.init.FlowResult
import app.sessions.init.FlowWithErrorHandler
import dispatchers.DefaultDispatcher

class LoginViewModel(
    val dispatcherProvider: DispatcherProvider,
    val router: ServiceLocator2,
    val resourceProvider: LokaliseResourcesHolder,
) : StateViewModel() {

    init {
        // Runs InvalidEmailUpdate kind 0, which replaces the null validator list from
        // createInitialState with a single email validator.
        updateState(InvalidEmailUpdate(this, 0))
    }

    override fun createInitialState(): ScreenState = ResetPasswordScreenState(
        isRequestLoading = false,
        user = null,
        isResetSent = false,
        resetPasswordFormValidators = null,
        resetPasswordFormErrors = ResetPasswordFormErrors(null, null),
    )

    override suspend fun handleAction(ssoCmd: UiIntent) {
        // The cast throws ClassCastException for intents that are not a ToastEvent.
        when (val event = ssoCmd as ToastEvent) {
            is ConnectionEvent -> when (event) {
                ConnectionEvent.Enabled -> sendLazyAction(LazyDependencyProvider(1))
                ConnectionEvent.Disabled -> sendLazyAction(LazyDependencyProvider(2))
                ConnectionEvent.Pending -> updateState(ScreenStateReducer(1))
            }

            is ResetPassword -> {
                val email = event.email
                val errors = (state as ResetPasswordScreenState).activeValidator
                    .validate(email)

                // When hasItems is true, the state goes through ScreenStateReducer(0), and a flow
                // is built, moved onto DefaultDispatcher.instance, wrapped with FilterActionLambda
                // and launched. Otherwise StateUpdateAction kind 0 joins the errors into the email
                // error text.
                if (ConsentTextUtils.hasItems(errors)) {
                    updateState(ScreenStateReducer(0))

                    val request = FlowWithErrorHandler(
                        FlowResult(androidx.lifecycle.q0_2(this, email, null, 19)),
                        androidx.room.f_2(this, null, 4),
                    )
                    FlowCollector.launchIn(
                        FlowWithErrorHandler(
                            FlowCollector.onDispatcher(request, DefaultDispatcher.instance),
                            FilterActionLambda(this, email, null, 1),
                            3,
                        ),
                        androidx.lifecycle.a1_2.j(this),
                    )
                } else {
                    updateState(StateUpdateAction(errors, 0))
                }
            }
        }
    }
}
