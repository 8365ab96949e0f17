/*
 * Upcoming-events screen model that uses the same base loading, but with isUpcoming fixed to true.
 */
package com.fennovex.officialmotogp.racing.screens

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase

class UpcomingEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: MotoGpEventUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    override val isUpcoming: Boolean
        get() = true
    /**
     * Loading begins on creation, once the base class is fully constructed.
     */
    init {
        loadEvents()
    }
}
