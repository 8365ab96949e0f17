/*
 * Finished-events screen model that reuses BaseEventsViewModel's event loading, with isUpcoming
 * fixed to false.
 */
package com.fennovex.officialmotogp.racing.screens

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase

class FinishedEventsViewModel(
    dispatcherProvider: DispatcherProvider,
    upcomingEventsUseCase: MotoGpEventUseCase,
) : BaseEventsViewModel(dispatcherProvider, upcomingEventsUseCase) {

    override val isUpcoming: Boolean
        get() = false
    /**
     * Runs after the base constructor has finished, so loading starts as soon as the model is
     * created.
     */
    init {
        loadEvents()
    }
}
