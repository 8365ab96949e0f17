package app.player4

// Variant 0 turns the initial loading flag on, any other variant turns it off.
private class ScreenStateUpdate(
    private val viewModel: LoginViewModel,
    private val `$id`: Int
) : (VideoPlayerScreenState) -> VideoPlayerScreenState {
    override fun invoke(it: VideoPlayerScreenState): VideoPlayerScreenState {
        return when (`$id`) {
            // Only isInitialLoading changes; every other field is copied from viewModel.state.
            0 -> viewModel.state.copy(
                isInitialLoading = true
            )
            else -> viewModel.state.copy(
                isInitialLoading = false
            )
        }
    }
}
