package app.dispatch9

/** Builds the new state from the view model's current state rather than from the receiver. */
class ScreenStateUpdater(private val owner: VideoListingViewModel, private val kind: Int) : (VideoListingScreenState) -> VideoListingScreenState {
    override fun invoke(self: VideoListingScreenState): VideoListingScreenState {
        val state = owner.screenState
        // Kind 0 ends a page load and 1 starts one. Any other kind restarts a full load and clears
        // the error.
        return when (kind) {
            0 -> state.copy(isPaginatedDataLoading = false)
            1 -> state.copy(isPaginatedDataLoading = true)
            else -> state.copy(isLoading = true, isPaginatedDataLoading = false, error = null)
        }
    }

}
