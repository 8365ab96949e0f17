package com.fennovex.officialmotogp.racing.screens

import androidx.lifecycle.viewModelScope
import app.event.EventEntity
import app.event.EventStatus
import app.events.ui.RacingTabScreenState
import app.network2.DispatcherProvider
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A list of the racing screen: the season's events month by month (app.events.ui.BaseRacingViewModel
 * is its shrunk form). [isUpcoming] lists the events still to come, [isGpMode] the Grands Prix.
 */
abstract class BaseEventsViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val upcomingEventsUseCase: MotoGpEventUseCase,
) : BaseViewModel2<RacingTabScreenState, EventsAction, EventsEffect>() {

    open val isUpcoming: Boolean
        get() = false

    open fun isGpMode(): Boolean = false

    override fun createInitialState(): RacingTabScreenState = RacingTabScreenState(
        isLoading = true,
        error = null,
        isGPEvents = isGpMode(),
        liveOrUpcomingRaceIndex = -1,
        events = emptyMap<Any?, Any?>(),
    )

    fun loadEvents() {
        viewModelScope.launch {
            setScreenState { copy(isLoading = true, error = null) }
            val result = withContext(dispatcherProvider.io()) {
                upcomingEventsUseCase.getRaceItems(isUpcoming, isGpMode())
            }
            when (result) {
                is Success -> setScreenState {
                    copy(isLoading = false, events = result.value, liveOrUpcomingRaceIndex = liveOrUpcomingIndex(result.value.values.flatten()))
                }
                is Failure -> setScreenState { copy(isLoading = false, error = result.error) }
            }
        }
    }

    /** The position of the event on now, else of the next one, in the list as shown; -1 for none. */
    private fun liveOrUpcomingIndex(events: List<EventEntity>): Int =
        events.indexOfFirst { it.status == EventStatus.EVENT_CURRENT }.takeIf { it >= 0 }
            ?: events.indexOfFirst { it.isUpcoming }

    override suspend fun handleAction(action: EventsAction) {
        when (action) {
            EventsAction.RetryClicked -> loadEvents()
            is EventsAction.EventClicked -> sendEffect { EventsEffect.OpenEventDetail(action.event) }
        }
    }
}

sealed interface EventsAction {
    data object RetryClicked : EventsAction

    data class EventClicked(val event: EventEntity) : EventsAction
}

sealed interface EventsEffect {
    /** Opens the event's details (the race centre). */
    data class OpenEventDetail(val event: EventEntity) : EventsEffect
}
