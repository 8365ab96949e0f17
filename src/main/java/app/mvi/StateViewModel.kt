/*
 * Holds a screen's state in a MutableStateFlow, built lazily from getState on first use, and runs
 * incoming intents one at a time. sendAction emits into a shared flow collected in viewModelScope.
 * processAction drops intents that come too soon after the last one and hands the rest to
 * handleAction, where subclasses call setScreenState with reducers. refresh separately emits a
 * RefreshState into sharedState.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base view model that holds the screen state and passes incoming [UiIntent]s to [handleAction].
 */
abstract class StateViewModel : ViewModel() {

    protected val dataHolder = lazy { EventKind2() }

    protected val lastUpdateTime = MutableStateFlow(0L)

    /**
     * Lazy so that getState runs on the first state read or update, after subclass fields exist,
     * not during base construction.
     */
    private val stateHolder = lazy { MutableStateFlow<ScreenState>(getState()) }

    protected val jobHolder = lazy { stateHolder.value.asStateFlow() }

    protected val eventChannel = MutableSharedFlow<UiIntent>()

    protected val eventFlow: Flow<UiIntent> = eventChannel.asSharedFlow()

    protected val eventBuffer = Channel<UiIntent>()

    protected val eventReceiver: Flow<UiIntent> = eventBuffer.receiveAsFlow()

    val sharedState = EventStateFlow(RefreshState(true, false))

    init {
        viewModelScope.launch {
            eventFlow.collect { processAction(it) }
        }
    }

    // Actions arriving within 300 ms of the last handled one are dropped.
    private suspend fun processAction(action: UiIntent) {
        // The clock starts at zero, so the first action is always handled.
        if (System.currentTimeMillis() - lastUpdateTime.value <= 300L) return
        handleAction(action)
        // The window is measured from when handling ends: a 50 ms action that finishes at 1050
        // blocks any other until after 1350.
        lastUpdateTime.value = System.currentTimeMillis()
    }

    fun refresh(refreshing: Boolean = false, forceReload: Boolean = false) {
        viewModelScope.launch {
            EmitStateCoroutine(this@StateViewModel, refreshing, forceReload).run()
        }
    }

    abstract fun getState(): ScreenState

    fun getCurrentJobLive(): StateFlow<ScreenState> {
        return jobHolder.value
    }

    fun getCurrentJob(): ScreenState {
        return getCurrentJobLive().value
    }

    abstract suspend fun handleAction(action: UiIntent)

    fun sendAction(action: UiIntent): Job {
        return viewModelScope.launch { eventChannel.emit(action) }
    }

    /**
     * builder runs inside the launched coroutine, not at call time.
     */
    fun sendLazyAction(builder: () -> UiIntent): Job {
        return viewModelScope.launch { eventChannel.emit(builder()) }
    }

    /**
     * update may call reduce more than once if another write lands at the same time, so reducers
     * should have no side effects.
     */
    fun setScreenState(reduce: (ScreenState) -> ScreenState) {
        stateHolder.value.update { reduce(it) }
    }

}
