/*
 * Runs one refresh pass for the view model: prepareRefresh first, then loadVideos.
 */
package app.videos.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

class VideosRefreshJob(private val viewModel: VideosViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            prepareRefresh()
            loadVideos()
            // The identity check keeps a replacement job that refreshVideos started in the
            // meantime from being cleared.
            if (videosJob === currentCoroutineContext()[Job]) videosJob = null
        }
    }
}
