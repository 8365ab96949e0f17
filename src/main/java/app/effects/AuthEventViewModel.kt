/*
 * View model for an auth screen whose state starts with visibility unset, reads saved-state
 * arguments lazily, and turns Shown and Hidden intents into lazy actions.
 */
package app.effects

import androidx.lifecycle.SavedStateHandle
import app.coroutines.SwitchInvoker
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.util.ParcelUtils

class AuthEventViewModel(savedStateHandle: SavedStateHandle) : StateViewModel() {

    override fun createInitialState(): ScreenState = AuthEventScreenState(isVisibilityEnabled = null)

    val argGetter by ParcelUtils.createUnsafeLazy(SavedStateArgGetter(savedStateHandle, 0))

    init {
        updateState(SwitchInvoker(this, 28))
    }

    override suspend fun handleAction(intent: UiIntent) {
        // The cast throws ClassCastException for any intent that is not a VisibilityBase; Shown
        // maps to provider 5 and Hidden to 6.
        when (intent as VisibilityBase) {
            VisibilityState.Shown -> sendLazyAction(LazyDependencyProvider(5))
            VisibilityState.Hidden -> sendLazyAction(LazyDependencyProvider(6))
        }
    }
}
