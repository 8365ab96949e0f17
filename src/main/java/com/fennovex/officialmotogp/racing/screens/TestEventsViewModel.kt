package com.fennovex.officialmotogp.racing.screens

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase

/**
 * ViewModel for the Test events screen.
 *
 * @param dispatcherProvider Provider for coroutine dispatchers.
 * @param upcomingEventsUseCase Use case providing the upcoming events.
 */
class TestEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: MotoGpEventUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    init {
        loadEvents()
    }

    override fun isGpMode(): Boolean = false
}
