package com.fennovex.officialmotogp.common.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A screen's view model: it keeps the screen state [S], handles the actions [A] the screen sends,
 * and hands one-off effects [E] (navigation, dialogs) to the screen.
 */
abstract class BaseViewModel2<S : Any, A : Any, E : Any> : ViewModel() {

    private val state: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    private val effects = Channel<E>(Channel.BUFFERED)

    private val refreshRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    private val actionLock = Mutex()

    /** The state the screen shows. */
    val uiState: StateFlow<S> get() = state.asStateFlow()

    /** The current screen state. */
    val screenState: S get() = state.value

    /** One-off effects, each delivered once. */
    val effect: Flow<E> = effects.receiveAsFlow()

    abstract fun createInitialState(): S

    abstract suspend fun handleAction(action: A)

    /** What the screen calls for each user action; actions are handled in order of arrival. */
    fun sendAction(action: A) {
        viewModelScope.launch { actionLock.withLock { handleAction(action) } }
    }

    protected fun setScreenState(reduce: S.() -> S) {
        state.update { it.reduce() }
    }

    protected fun sendEffect(builder: () -> E): Job = viewModelScope.launch { effects.send(builder()) }

    /**
     * The loads the screen asks for: one when collection starts, then one per [refresh]; each
     * value says whether cached data must be bypassed.
     */
    protected fun refreshStates(): Flow<Boolean> = refreshRequests.onSubscription { emit(false) }

    fun refresh(force: Boolean = false) {
        refreshRequests.tryEmit(force)
    }
}
