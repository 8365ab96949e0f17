/*
 * Drives the resend-verification screen. It starts with nothing sent, no address and no
 * validators, then applies a SwitchInvoker update at creation. It answers three singleton intents:
 * two send effects, and one changes state.
 */
package app.effects

import app.adapter.ForwardingAdapter
import app.coroutines.SwitchInvoker
import app.layout.InnerPadding
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.sorting.UnexpectedResultException
import scaffold.EffectProvider

class ReSendEmailVerificationViewModel(
    dispatcherProvider: DispatcherProvider,
    forwardingAdapter: ForwardingAdapter,
    val resourceProvider: LokaliseResourcesHolder,
) : StateViewModel() {

    init {
        updateState(SwitchInvoker(this, 25))
    }

    override fun createInitialState(): ScreenState =
        ReSendEmailVerificationState(
            emailReSent = false,
            email = null,
            isRequestLoading = false,
            reSendEmailFormValidators = null,
            reSendEmailFormErrors = ResendEmailFormErrors(null, null)
        )

    override suspend fun handleAction(action: UiIntent) {
        // An intent that is not a BaseSsoAction throws ClassCastException here, before the else
        // branch is reached; a BaseSsoAction that matches none of the three throws
        // UnexpectedResultException.
        when (action as BaseSsoAction) {
            SsoSingletonAction.first ->
                sendLazyAction(EffectProvider(22))

            SsoSingletonAction.second ->
                sendLazyAction(EffectProvider(23))

            SsoSingletonAction.third ->
                updateState(InnerPadding(27))

            else -> throw UnexpectedResultException(11)
        }
    }
}
