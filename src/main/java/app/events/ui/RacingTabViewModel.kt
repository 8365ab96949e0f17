/*
 * Racing tab that requests race items with the live-updates flag set to false.
 */
package app.events.ui

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase

class RacingTabViewModel(
    dispatcherProvider: DispatcherProvider,
    raceUseCase: MotoGpEventUseCase,
) : BaseRacingViewModel(dispatcherProvider, raceUseCase) {
    override fun usesLiveUpdates(): Boolean = false
}
