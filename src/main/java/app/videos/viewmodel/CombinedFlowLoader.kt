/*
 * Sends repository URLs through KeyFilteringFlow for this view model and collects them into a
 * BlazeWidgetContext.
 */
package app.videos.viewmodel

class CombinedFlowLoader(private val viewModel: VideosViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            val filteredFlow = KeyFilteringFlow(repository.urls, viewModel)
            filteredFlow.collect(BlazeWidgetContext(viewModel))
        }
    }
}
