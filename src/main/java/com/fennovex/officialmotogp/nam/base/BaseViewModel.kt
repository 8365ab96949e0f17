package com.fennovex.officialmotogp.nam.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.ErrorType
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What a screen asks for when it (re)loads: [isRefresh] reloads only the CMS widgets (a silent
 * refresh), [isSwipe] bypasses what is cached.
 */
data class RefreshState(val isRefresh: Boolean = false, val isSwipe: Boolean = false)

/**
 * The view model of a screen made of CMS (NAM) widgets: it keeps the screen state [S], handles the
 * actions [A], hands one-off effects [E] to the screen, and turns the CMS's widget list into the
 * widgets' view models, built by [widgetProvider] (keyed by the widget's identifier), which it has
 * load their content. Widgets whose kind has no view model are left out.
 */
abstract class BaseViewModel<A : Any, S : Any, E : Any>(
    private val widgetProvider: Map<String, Provider<WidgetViewModel<*>>>,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val state: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    private val effects = Channel<E>(Channel.BUFFERED)

    private val refreshRequests = MutableSharedFlow<RefreshState>(extraBufferCapacity = 1)

    private val widgetJobs = mutableListOf<Job>()

    /** The state the screen shows. */
    val uiState: StateFlow<S> get() = state.asStateFlow()

    /** One-off effects, each delivered once. */
    val effect: Flow<E> = effects.receiveAsFlow()

    protected val currentState: S get() = state.value

    abstract fun createInitialState(): S

    abstract suspend fun handleAction(action: A)

    /** The widgets' view models that the state holds now. */
    abstract fun getWidgetList(): List<Provider<WidgetViewModel<*>>>

    /** The state with [newWidgetList] in it, and [allWidgetLoadingError] when no widget could load. */
    abstract fun createWidgetState(
        newWidgetList: List<Provider<WidgetViewModel<*>>>,
        allWidgetLoadingError: ErrorType?,
    ): S

    /** What the screen calls for each user action. */
    fun sendAction(action: A) {
        viewModelScope.launch { handleAction(action) }
    }

    protected fun setScreenState(reduce: S.() -> S) {
        state.update { it.reduce() }
    }

    protected fun emitEffect(builder: () -> E) {
        viewModelScope.launch { effects.send(builder()) }
    }

    /** The loads asked for: a full one when collection starts, then one per [requestRefresh]. */
    protected fun refreshStates(): Flow<RefreshState> = refreshRequests.onSubscription { emit(RefreshState()) }

    protected fun requestRefresh(isSwipe: Boolean = false, refresh: Boolean = false) {
        refreshRequests.tryEmit(RefreshState(isRefresh = refresh, isSwipe = isSwipe))
    }

    /** A view model for each widget of [widgetDetailsList] whose kind is known, in the CMS's order. */
    protected fun createWidgets(widgetDetailsList: List<WidgetUIModel>): List<Provider<WidgetViewModel<*>>> =
        widgetDetailsList.mapNotNull { widget ->
            widgetProvider[widget.identifier]?.let { source -> ScreenWidget(widget, source) }
        }

    /**
     * Has each widget of the state load its content; when none of them could, the state gets the
     * error. [isSilentAdapterUpdate] bypasses what is cached.
     */
    protected suspend fun loadWidgets(widgetDetailsList: List<WidgetUIModel>, isSilentAdapterUpdate: Boolean) {
        val widgets = getWidgetList().filterIsInstance<ScreenWidget>()
        if (widgets.isEmpty()) return
        val loads = withContext(dispatcherProvider.io()) {
            widgets.map { widget ->
                async {
                    try {
                        widget.get().load(widget.model, isSilentAdapterUpdate)
                        true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        false
                    }
                }
            }.also { jobs ->
                synchronized(widgetJobs) {
                    widgetJobs.removeAll { it.isCompleted }
                    widgetJobs += jobs
                }
            }.awaitAll()
        }
        if (loads.none { it }) {
            setScreenState { createWidgetState(getWidgetList(), ErrorType.Unknown) }
        } else {
            setScreenState { createWidgetState(getWidgetList(), null) }
        }
    }

    /**
     * A widgets-only reload: the same widgets reload their content, a changed list replaces them.
     */
    protected suspend fun refreshWidgets(widgetDetailsList: List<WidgetUIModel>, isSwipeRefresh: Boolean) {
        val current = getWidgetList().filterIsInstance<ScreenWidget>().map { it.model }
        if (current != createWidgets(widgetDetailsList).map { (it as ScreenWidget).model }) {
            setScreenState { createWidgetState(createWidgets(widgetDetailsList), null) }
        }
        loadWidgets(widgetDetailsList, isSwipeRefresh)
    }

    /** Stops the widgets' loads that are running. */
    protected fun cancelWidgetJobs() {
        synchronized(widgetJobs) {
            widgetJobs.forEach { it.cancel() }
            widgetJobs.clear()
        }
    }

    /** A widget of the screen: its view model is built once, when first asked for. */
    private class ScreenWidget(
        val model: WidgetUIModel,
        source: Provider<WidgetViewModel<*>>,
    ) : Provider<WidgetViewModel<*>> {
        private val viewModel by lazy { source.get() }

        override fun get(): WidgetViewModel<*> = viewModel
    }
}
