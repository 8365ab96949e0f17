/*
 * A BaseRacingViewModel subclass whose only change is reporting live updates as on;
 * DispatchFunction0 kind 0 tests for this type.
 */
package app.events.ui

class ReadyViewModelState(
    viewModelsVendor: vl.a_2,
    observeSeasonScreenComponentsUseCase: com.fennovex.officialmotogp.sports_domain.usecase.i_2,
) : BaseRacingViewModel(viewModelsVendor, observeSeasonScreenComponentsUseCase) {

    override fun usesLiveUpdates() = true
}
