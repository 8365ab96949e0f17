package app.videos.viewmodel

class VideosRefreshJob(private val viewModel: VideosViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            prepareRefresh()
            loadVideos()
            // Not reached if cancelled, but cancelJobs clears the reference in that case.
            videosJob = null
        }
    }
}
