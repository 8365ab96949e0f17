/*
 * Drives video loading on the shared PrefetchCache. loadInitial collects player states once,
 * refreshVideos starts or restarts a refresh, and loadVideos fetches videos and then either
 * prefetches them or posts a failure event. Launched jobs are kept in fields so that cancelJobs
 * can stop them and null them out, which lets later calls launch again.
 */
package app.videos.viewmodel

import app.error.BlazeInternalRemoteResponseSuccess
import app.error.RemoteError
import app.prefetch.PlayablePrefetcher
import app.ui.safeViewModelScopeIO
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import kotlinx.coroutines.Job
import widget.WidgetViewModel
import videos.PrefetchCache

class VideosViewModel : WidgetViewModel() {

    /**
     * PrefetchCache is used as an object here, so every instance reads the same repository.
     */
    val repository: PrefetchCache = PrefetchCache
    var loading = false
    var storiesJob: Job? = null
    var refreshJob: Job? = null
    var initialLoadJob: Job? = null
    var videosJob: Job? = null
    var playerStyle: BlazeVideosPlayerStyle? = null

    override fun loadInitial() {
        // A non-null job means collection has already started; cancelJobs resets it so the next
        // call starts again.
        if (initialLoadJob != null) return

        initialLoadJob = safeViewModelScopeIO { PlayerStateCollector(this@VideosViewModel)() }
    }

    override fun refreshVideos() {
        // While a refresh is active, it is replaced only when the repository reports a changed
        // data source; otherwise the running one is kept.
        videosJob?.takeIf { it.isActive }?.let { activeJob ->
            if (repository.hasDataSourceChanged(currentKey(), dataSourceType(), shouldAutoplay, currentKey())) {
                videosJob?.cancel()
                videosJob = safeViewModelScopeIO { VideosRefreshJob(this@VideosViewModel)() }
            }
            return
        }
        videosJob = safeViewModelScopeIO { VideosRefreshJob(this@VideosViewModel)() }
    }

    override fun fetchVideos() {
        try {
            safeViewModelScopeIO { FetchVideosJob(this@VideosViewModel)() }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun cancelJobs() {
        retainedData = null
        storiesJob?.cancel()
        storiesJob = null
        initialLoadJob?.cancel()
        initialLoadJob = null
        videosJob?.cancel()
        videosJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    suspend fun loadVideos() {
        loading = false

        // Results that are neither a success nor a RemoteError fall through with no effect.
        when (val result = repository.getVideos(dataSourceType(), currentKey(), currentKey(), shouldAutoplay = shouldAutoplay)) {
            is BlazeInternalRemoteResponseSuccess<*> -> {
                val prefetchedPlayables = (result.value as List<*>).toPlayableList()
                PlayablePrefetcher().prefetchPlayables(prefetchedPlayables, cachingLevel())
            }
            is RemoteError -> {
                val error: BlazeResult.Error<WidgetViewModel.Event?> = BlazeResult.Error(
                    errorMessage = "Failed to load videos"
                )

                // A failure reaches observers as a Failure event with a fixed message, not as a
                // thrown exception.
                eventState.value = Event.Failure(result = error)
            }
        }
    }
}
