/*
 * Reducer for UserFavouritesContentScreenState, chosen by mode. Mode 0 sets isPaginatedDataLoading
 * to true, mode 1 sets it to false, and any other mode resets the state for a fresh load. Every
 * branch copies viewModel.state. The previousState argument is read only as the fallback pageSize.
 */
package home.screen

class ScreenStateAction(
    val viewModel: NewsListViewModel,
    private val mode: Int
) : (UserFavouritesContentScreenState) -> UserFavouritesContentScreenState {
    override fun invoke(previousState: UserFavouritesContentScreenState): UserFavouritesContentScreenState {
        when (mode) {
            0 -> {
                val currentState = viewModel.state
                return currentState.copy(isPaginatedDataLoading = true)
            }
            1 -> {
                val currentState = viewModel.state
                return currentState.copy(isPaginatedDataLoading = false)
            }
            else -> {
                val currentState = viewModel.state
                // Example: an argument of 12 gives pageSize 12, while null keeps the previous
                // pageSize, such as 8 from the initial state. This branch also sets isLoading,
                // clears the paginated flag and drops any error.
                val newTotalElements = viewModel.pageSizeArg.value
                return currentState.copy(
                    pageSize = newTotalElements ?: previousState.pageSize,
                    isLoading = true,
                    isPaginatedDataLoading = false,
                    error = null
                )
            }
        }
    }
}
