package com.fennovex.officialmotogp.racing.screens

import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.UpcomingEventsUseCase

class UpcomingEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: UpcomingEventsUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    override val isUpcoming: Boolean
        get() = true
    /**
     * Loading starts as soon as the view model is constructed, with isUpcoming already true.
     */
    init {
        loadEvents()
    }
}
