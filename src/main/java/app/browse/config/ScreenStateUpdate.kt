/*
 * Maps an integer code to a copy of CollectionListingViewModel's current state: 0 clears the
 * pagination flag, 1 sets it, and any other value starts a fresh load with the error cleared. The
 * p1 argument is ignored.
 */
package app.browse.config

class ScreenStateUpdate(private val viewModel: CollectionListingViewModel, private val i: Int): Function1<GpCollectionListingScreenState, GpCollectionListingScreenState> {
    override fun invoke(
        p1: GpCollectionListingScreenState
    ): GpCollectionListingScreenState {
        when(i) {
            0 -> {
                return viewModel.state.copy(isPaginatedDataLoading = false)
            }
            1 -> {
                return viewModel.state.copy(isPaginatedDataLoading = true)
            }
            else -> {
                return viewModel.state.copy(isLoading = true, isPaginatedDataLoading = false, error = null)
            }
        }
    }
}
