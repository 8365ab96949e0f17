/*
 * Acts as a reducer for updateState that picks a RelatedVideosState change by integer type. It
 * ignores its state argument and copies the view model's current state instead. Type 0 sets
 * paginated loading on, type 1 sets it off, and any other value switches to full loading with the
 * error cleared.
 */
package app.player4

internal class ScreenStateAction(private val viewModel: BaseListViewModel, private val type: Int) : (RelatedVideosState) -> RelatedVideosState {
    override fun invoke(state: RelatedVideosState): RelatedVideosState {
        return when (type) {
            0 -> { // Start Loading Page
                (viewModel.state as RelatedVideosState).copy(
                    isPaginatedDataLoading = true
                )
            }

            1 -> { // Finish Loading Page
                (viewModel.state as RelatedVideosState).copy(
                    isPaginatedDataLoading = false
                )
            }

            else -> { // Start Loading Full
                (viewModel.state as RelatedVideosState).copy(
                    isLoading = true,
                    isPaginatedDataLoading = false,
                    error = null
                )
            }
        }
    }
}
