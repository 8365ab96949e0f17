/*
 * Sends repository player states to a ContextState for the view model until the flow ends.
 */
package app.videos.viewmodel

class PlayerStateCollector(private val viewModel: VideosViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            repository.playerStates.collect(ContextState(viewModel))
        }
    }
}
