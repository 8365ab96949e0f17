/*
 * Keeps a RacingTabScreenState filled with race items for a racing tab. Subclasses choose only the
 * flag passed to getRaceItems. Each reload trigger turns loading on and starts a fresh fetch, and
 * handleAction turns tab intents into a restart or a detail-screen effect.
 */
package app.events.ui

import androidx.lifecycle.viewModelScope
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

abstract class BaseRacingViewModel(
    val dispatcherProvider: DispatcherProvider,
    val raceUseCase: MotoGpEventUseCase,
) : StateViewModel<RacingTabScreenState>() {

    override fun createInitialState(): RacingTabScreenState = RacingTabScreenState(
        isLoading = true,
        error = null,
        isGPEvents = false,
        liveOrUpcomingRaceIndex = -1,
        events = emptyMap<Any?, Any?>(),
    )

    abstract fun usesLiveUpdates(): Boolean

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeRaces() {
        reloadTrigger
            .onEach { setScreenState { copy(isLoading = true, error = null) } }
            .mapLatest {
                val events = raceUseCase.getRaceItems(usesLiveUpdates())
                setScreenState { copy(isLoading = false, events = events) }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: UiIntent) {
        when (val tabAction = action as RacingTabAction) {
            RetryClicked -> startCollecting()
            is EventClicked -> sendLazyAction { OpenEventDetail(tabAction.eventModel) }
        }
    }
}
