/*
 * Reducer for NewsListScreenState, chosen by mode against a HomeViewModel. Here mode 0 clears
 * isPaginatedDataLoading and mode 1 sets it. Any other mode restarts loading and clears the error.
 * Each branch copies viewModel.state, and previousState supplies only the fallback sizes.
 */
package home.screen

class ScreenStateReducer(
    val viewModel: HomeViewModel,
    private val mode: Int
) : (NewsListScreenState) -> NewsListScreenState {
    override fun invoke(previousState: NewsListScreenState): NewsListScreenState {
        when (mode) {
            0 -> {
                val currentState = viewModel.state
                return currentState.copy(isPaginatedDataLoading = false)
            }
            1 -> {
                val currentState = viewModel.state
                return currentState.copy(isPaginatedDataLoading = true)
            }
            else -> {
                val currentState = viewModel.state
                // One value feeds both pageSizeUI and pageSize. For example, 20 sets both to 20,
                // while null keeps each field's own previous value.
                val newTotalElements = viewModel.newTotalElementsFlow.value

                return currentState.copy(
                    pageSizeUI = newTotalElements ?: previousState.pageSizeUI,
                    pageSize = newTotalElements ?: previousState.pageSize,
                    isLoading = true,
                    isPaginatedDataLoading = false,
                    error = null
                )
            }
        }
    }
}
