package com.fennovex.officialmotogp.racing.screens

import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.UpcomingEventsUseCase

/**
 * ViewModel for the Test events screen.
 *
 * @param dispatcherProvider Provider for coroutine dispatchers.
 * @param upcomingEventsUseCase Use case providing the upcoming events.
 */
class TestEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: UpcomingEventsUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    init {
        loadEvents()
    }

    override fun isGpMode(): Boolean = false
}
