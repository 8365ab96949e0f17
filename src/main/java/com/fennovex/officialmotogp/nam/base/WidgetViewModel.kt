package com.fennovex.officialmotogp.nam.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The view model of one widget of a CMS screen: the screen's [BaseViewModel] creates one for each
 * widget whose kind it knows and has it [load] the widget's content, which the widget shows from
 * [uiState].
 */
abstract class WidgetViewModel<T : Any> {
    private val state = MutableStateFlow<T?>(null)

    /** The widget's content, null until it is loaded. */
    val uiState: StateFlow<T?> get() = state.asStateFlow()

    /** Loads the content of [widget]; a failure throws. */
    protected abstract suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean): T

    suspend fun load(widget: WidgetUIModel, forceRefresh: Boolean) {
        state.value = fetch(widget, forceRefresh)
    }
}
