/*
 * Loads two single-value flows, one from holder.b_4 and one from delegate, passes them with
 * FeedTransform to cg0.a1_2, and collects the result in viewModelScope so collection stops when
 * the view model is cleared.
 */
package app.notifications

import androidx.lifecycle.viewModelScope
import app.analytics3.LocalDefaultsFactory
import app.wrapper.Delegate
import app.network2.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import app.mvi.StateViewModel
import app.mvi.UiIntent
import mvi.UiState
import app.dispatch7.DispatchAdapter

class FeedViewModel(
    val holder: fj.v_2,
    val delegate: Delegate,
    dispatcherProvider: DispatcherProvider
) : StateViewModel() {

    init {
        val sourceA = flow {
            // The flow is cold, so this cast runs on collection, not in init; a b_4 that is not a
            // DispatchAdapter throws ClassCastException there.
            emit((holder.b_4 as DispatchAdapter).loadLatest())
        }

        val sourceB = flow {
            emit(delegate.fetchData())
        }

        val merged = cg0.a1_2(sourceA, sourceB, FeedTransform(this, null, 0))

        // Both sources are loaded on the IO dispatcher and handed to FeedTransform.
        cg0.z_2(merged.flowOn(Dispatchers.IO), h0.r1_2(2, 1, null), 3)
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): UiState = Circuit(null, false)

    override suspend fun handleAction(action: UiIntent) {
        // Any action that is not a FeedIntent throws ClassCastException here.
        when (action as FeedIntent) {
            FeedIntent.Update -> {
                sendAction(LocalDefaultsFactory(3))
            }
        }
    }
}
