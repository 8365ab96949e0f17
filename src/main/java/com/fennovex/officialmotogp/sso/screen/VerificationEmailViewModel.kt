/*
 * Shows the email address kept in saved state for an SSO verification step and turns two user
 * actions into one-shot effects. The address is read once from the SavedStateHandle and copied
 * into the screen state at construction, and handleAction passes each action's matching effect
 * object to sendEffect.
 */
package com.fennovex.officialmotogp.sso.screen

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue

class VerificationEmailViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel2<ScreenState, VerificationEmailAction, VerificationEmailEffect>() {
    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order.
     * Kotlin's lazy calls the provider on first access only and caches the result.
     */
    private val email = lazy(SavedEmailProvider(savedStateHandle))

    init {
        setScreenState { withEmail(getEmail()) }
    }

    override fun createInitialState(): ScreenState {
        return ScreenState()
    }

    override suspend fun handleAction(action: VerificationEmailAction) {
        when (action) {
            VerificationEmailAction.First -> sendEffect(FirstActionEffect)
            VerificationEmailAction.Second -> sendEffect(SecondActionEffect)
        }
    }

    private fun getEmail() = email.value

    private class SavedEmailProvider(
        private val savedStateHandle: SavedStateHandle
    ) : () -> String {
        override fun invoke(): String {
            // A missing key yields an empty string, so the screen state never receives null.
            return savedStateHandle.savedStateValue<String>("sso_email") ?: ""
        }
    }

    private object FirstActionEffect : () -> VerificationEmailEffect {
        override fun invoke(): VerificationEmailEffect {
            return VerificationEmailEffect.First
        }
    }

    private object SecondActionEffect : () -> VerificationEmailEffect {
        override fun invoke(): VerificationEmailEffect {
            return VerificationEmailEffect.Second
        }
    }
}
