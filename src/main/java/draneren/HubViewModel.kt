/*
 * Holds the hub screen's tab state and turns incoming hub actions into state updates or calls on
 * the circuit-mode toggle. Construction starts work through f0_2.E in viewModelScope,
 * createInitialState supplies the starting tabs, and handleAction dispatches each action by its
 * type. onCleared cancels whatever job the job field holds.
 */
package draneren

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.SuspendBlock
import app.effects.SavedStateArgGetter
import app.sorting.UnexpectedResultException
import app.holder.ResourceHolder
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.reducers.StateReducer
import app.util.ParcelUtils
import app.util4.UtilityBase
import app.wrapper.Delegate
import settings.AtCircuitModeToggle
import zf0.c2_2
import zf0.f0_2

class HubViewModel constructor(
    private val repository: Delegate,
    private val featureFlags: ResourceHolder,
    private val atCircuitModeUseCase: AtCircuitModeToggle,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : StateViewModel() {

    private var job: c2_2? = null
    /**
     * The saved-state handle is not kept as a field, so this is the only route to it after
     * construction.
     */
    private val lazyState = ParcelUtils.createUnsafeLazy(
        SavedStateArgGetter(savedStateHandle, 5)
    )

    init {
        val viewModelScope = this.viewModelScope
        f0_2.E(viewModelScope, null, null, SuspendBlock(this, null, 13), 3)
    }

    /**
     * Cancels the held job if one is set, then clears the reference so a repeat call does nothing.
     */
    public override fun onCleared() {
        val cancellableJob = job
        if (cancellableJob != null) {
            cancellableJob.cancel(null)
        }
        job = null
    }

    protected override fun createInitialState(): ScreenState {
        return DraneRenScreenState(
            true,
            0,
            UtilityBase.listOfNonEmpty<HubTab>(
                MoreVideosTab,
                ToggleTab(false),
                FilterTab
            ),
            false
        )
    }

    protected override suspend fun handleAction(action: UiIntent) {
        // Input that is not a HubAction fails this cast with ClassCastException before any branch
        // runs.
        val hubAction = action as HubAction
        if (hubAction is TabSelected) {
            updateState(StateReducer(5, this, hubAction))
        } else if (hubAction is GoToVideoTab) {
            // The match is exact and case-sensitive: GoToVideoTab with "Videos", or with any other
            // name, leaves state unchanged.
            if (hubAction.targetName == "videos") {
                updateState(DraneRenStateUpdater(this, 1))
            }
        } else if (hubAction is SetAtCircuitMode) {
            atCircuitModeUseCase.setEnabled(hubAction.showAtCircuitMode)
        } else {
            // Reached by any HubAction subtype not matched above.
            throw UnexpectedResultException(11)
        }
    }

    companion object
}
