package com.fennovex.officialmotogp.racing.screens

import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.UpcomingEventsUseCase

class FinishedEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: UpcomingEventsUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    /**
     * A getter rather than a stored field, so false is returned even if read during base
     * construction.
     */
    override val isUpcoming: Boolean
        get() = false
    init {
        loadEvents()
    }
}
