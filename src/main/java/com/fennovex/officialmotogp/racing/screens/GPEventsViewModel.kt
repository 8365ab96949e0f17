package com.fennovex.officialmotogp.racing.screens

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase

/**
 * ViewModel for the Grand Prix events screen.
 *
 * @param dispatcherProvider Provider for coroutine dispatchers.
 * @param upcomingEventsUseCase Use case providing the upcoming events.
 */
class GPEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: MotoGpEventUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    /**
     * Starts loading as soon as the ViewModel is created, so the screen needs no action to fetch
     * events.
     */
    init {
        loadEvents()
    }

    /**
     * True marks this as the Grand Prix variant; TestEventsViewModel returns false.
     */
    override fun isGpMode(): Boolean = true
}
