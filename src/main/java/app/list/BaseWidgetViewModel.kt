package app.list

import androidx.lifecycle.viewModelScope
import app.consent2.MutableValueStore
import app.mvi.RefreshState
import app.mvi.StateViewModel
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.util2.AppUtils
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseWidgetViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val nielsenEventExecutorProvider: MutableValueStore
) : StateViewModel<ItemSource>() {

    companion object

    private var loadJob: Job? = null
    /**
     * Starts true, so refresh() does nothing until the first load reaches the end of loadWidgets.
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Delay (in ms) used to debounce the widget emissions before they reach the screen.
     */
    val widgetsRefreshDelay: Long = 250 // milliseconds

    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) { loadWidgets(RefreshState(false)) }
    }

    abstract val screenName: String

    abstract fun mapError(error: ErrorInfo): ItemSource
    abstract fun mapState(state: RefreshState): ItemSource
    abstract fun buildState(widgets: List<NamWidgetData>, error: ErrorInfo?): ItemSource

    open val widgetFlows: List<Flow<NamWidgetData>>
        get() = emptyList()

    open fun refresh() {
        if (!loading.value) {
            reload()
        }
    }

    fun cancelLoad() = loadJob?.cancel()

    private suspend fun loadWidgets(state: RefreshState) {
        val widgets = widgetFlows
        val widgetsResult = AppUtils.runSafely {
            // if loading is false and it is not a refresh operation, the data must reach the state immediately, so the flows run on the main dispatcher
            val flowDispatcher =
                if (!loading.value && !state.forceRefresh)
                    dispatcherProvider.mainDispatcher
                else dispatcherProvider.defaultDispatcher
            widgets.map { widgetFlow -> widgetFlow.flowOn(flowDispatcher) }
        }

        val loadedFlows = when (widgetsResult) {
            is Success -> widgetsResult.value
            is Failure -> {
                // This path returns before loading is set to false, so later refresh() calls stay
                // ignored.
                updateState { mapError(widgetsResult.error) }
                cancelLoad()
                return
            }
        }
        // Suspends until every flow emits once or completes; flows that complete without emitting
        // are dropped.
        val collect = withContext(dispatcherProvider.defaultDispatcher) {
            loadedFlows.mapNotNull { flow ->
                flow.firstOrNull()
            }
        }
        // Only a forced refresh pushes this first snapshot straight to the state; otherwise the
        // screen waits for the debounced stream.
        if (state.forceRefresh) {
            updateState { buildState(collect, null) }
        }

        // Cancel the previous collection so only one job writes widget updates to the state.
        loadJob?.cancel()
        // the widgets currently present on the screen, updated with every emitted widget
        var currentWidgets = currentState.items
        loadJob = loadedFlows.merge() // one flow emitting all the widgets
            .map { widget ->
                // merge this widget with the rest of widgets that are currently present on the screen (no widgets should be lost in the update)
                currentWidgets = widget.merge(currentWidgets)
                currentWidgets
            }
            .debounce(widgetsRefreshDelay)
            .onEach { updatedWidgets -> updateState(ScreenStateSetter(this, updatedWidgets)) }
            .flowOn(dispatcherProvider.ioDispatcher)
            .launchIn(viewModelScope)
        // Cleared once collection is launched, not once the widgets arrive.
        loading.value = false
    }

}
