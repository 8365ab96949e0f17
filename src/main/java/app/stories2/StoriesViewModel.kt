/*
 * Loads stories for one widget from the stories repository, prefetches the playlists of each
 * successful result and posts an error view state on remote failure. Four job fields track the
 * running coroutines: one outer observer of the repository's story state, two collectors it
 * restarts on each emission (last-seen positions and refresh requests), and a data-source load.
 * observeStories must run for positions and refresh requests to be handled at all. cancelJobs
 * stops every job and clears the cached data.
 */
package app.stories2

import app.error.BlazeInternalRemoteResponseSuccess
import app.error.RemoteError
import app.mapper.toStoryUi
import app.prefetch.PlayablePrefetcher
import app.viewmodel.safeViewModelScopeIO
import app.widget.WidgetViewModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

class StoriesViewModel : WidgetViewModel() {

    private var storiesJob: Job? = null
    private var refreshJob: Job? = null
    private var observeJob: Job? = null
    private var dataSourceJob: Job? = null

    private var playerStyle: BlazeStoryPlayerStyle? = null
    private var loading: Boolean = false

    /**
     * With a load still running, it is replaced only when the repository reports a changed data
     * source and is otherwise left alone. With no running load, a new one always starts, and each
     * load waits for awaitReady before fetching.
     */
    override fun refreshIfDataSourceChanged() {
        if (dataSourceJob?.isActive == true) {
            val dataSourceChanged = StoriesRepositoryImpl.hasDataSourceChanged(
                id = widgetId(),
                type = dataSourceType(),
                position = forceRefresh,
                dataSourceId = widgetId()
            )

            if (dataSourceChanged) {
                // The running load is cancelled before its replacement starts, so only one
                // data-source load at a time writes to this view model.
                dataSourceJob?.cancel()
                dataSourceJob = safeViewModelScopeIO {
                    awaitReady()
                    loadStories()
                    // The job clears its own reference when it finishes, so the next call starts a
                    // fresh load instead of comparing data sources; a replaced job leaves the new
                    // one's reference alone.
                    if (dataSourceJob === currentCoroutineContext()[Job]) dataSourceJob = null
                }
            }
        } else {
            dataSourceJob = safeViewModelScopeIO {
                awaitReady()
                loadStories()
                if (dataSourceJob === currentCoroutineContext()[Job]) dataSourceJob = null
            }
        }
    }

    override fun refreshStories() {
        try {
            // Only asks the repository to fetch the widget's story identifiers; the result is not
            // read here, and anything thrown by the call is passed to the global catcher with
            // null.
            safeViewModelScopeIO {
                StoriesRepositoryImpl.fetchStoriesUniqueIdentifiers(widgetId())
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Nulling each reference after cancelling lets observeStories pass its guard again and sends
     * the next refreshIfDataSourceChanged down the fresh-load branch.
     */
    override fun cancelJobs() {
        cachedData = null
        storiesJob?.cancel()
        storiesJob = null
        observeJob?.cancel()
        observeJob = null
        dataSourceJob?.cancel()
        dataSourceJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    private suspend fun loadStories() {
        loading = false
        val sealedResult = StoriesRepositoryImpl.fetchStories(
            dataSource = dataSourceType(),
            id = widgetId(),
            dataSourceId = widgetId(),
            position = forceRefresh
        )
        // On success the value is cast to a list of StoryModel, mapped to UI models and handed to
        // a new prefetcher with this view model's context; nothing is posted to the view state in
        // this case.
        if (sealedResult is BlazeInternalRemoteResponseSuccess) {
            val stories = sealedResult.value as List<StoryModel>
            PlayablePrefetcher().prefetchPlaylists(
                stories.map { it.toStoryUi() }, context = context()
            )
        }
        // Only a RemoteError posts the error state; any other result type leaves the view state
        // unchanged.
        if (sealedResult is RemoteError) {
            viewState.post(
                WidgetViewModel.ViewState.Error(
                    BlazeResult.Error(
                        message = "Failed to load stories"
                    )
                )
            )
        }

    }

    override fun observeStories() {
        // The guard keeps a single outer collector until cancelJobs clears the reference.
        if (observeJob != null)
            return
        observeJob = safeViewModelScopeIO {
            // collectLatest cancels the previous block when story state emits again, and each
            // emission cancels and replaces both inner jobs, so at most one positions collector
            // and one refresh collector run.
            StoriesRepositoryImpl.storiesState.collectLatest {
                storiesJob?.cancel()
                storiesJob = safeViewModelScopeIO {
                    // Publishes the stored position for this widget, or null when none is stored
                    StoriesRepositoryImpl.lastSeenPositions.collectLatest { positions ->
                        val entry = positions.entries.firstOrNull { it.key == widgetId() }
                        storyPosition.post(entry?.value)
                    }
                }
                refreshJob?.cancel()
                refreshJob = safeViewModelScopeIO {
                    // Reacts only to refresh requests addressed to this widget
                    StoriesRepositoryImpl.refreshRequests
                        .filter { it == widgetId() }
                        .collectLatest { loadStories() }
                }
            }
        }
    }


}
