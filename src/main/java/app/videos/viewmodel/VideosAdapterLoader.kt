/*
 * Sends each videos map from the repository to SelectedIndexLookup, so every emission updates the
 * selected index.
 */
package app.videos.viewmodel

class VideosAdapterLoader(private val viewModel: VideosViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            repository.videos.collect(SelectedIndexLookup(viewModel))
        }
    }
}
