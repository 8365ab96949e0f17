/*
 * Runs a debounced video search and exposes a results state and a header state. Each search call
 * cancels the previous job, sets Loading, and waits three seconds unless told to skip. It then
 * calls the search use case and maps the domain items to UI items. Creation starts an immediate
 * empty-query search, which fills the latest-videos list, and logs the all-videos screen view.
 */
package com.fennovex.motogpapp.ui.viewmodel.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.video.SearchVideosUseCase
import com.fennovex.motogpapp.ui.model.VideoItemUi
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchVideosViewModel(
    private val searchVideos: SearchVideosUseCase,
    analytics: Analytics,
    private val navigator: Navigator
) : ViewModel() {

    private var searchJob: Job? = null
    /**
     * Pairs the header kind with a count. The count is 0 for the latest-videos header and the
     * number of results for a search.
     */
    val headerState = MutableLiveData<Pair<ResultsHeaderState, Int>>()
    val resultsState = MutableLiveData<SearchVideosState>()

    init {
        search("", true)
        analytics.logScreen(AnalyticsScreen.VIDEO_ALL)
    }

    fun openVideo(mediaId: String, thumbnail: String) {
        navigator.navigate(NavigationAction.OpenVideo(mediaId, thumbnail, true))
    }

    fun search(search: String, skipDebounce: Boolean = false) {
        // Cancelling first means a call made within three seconds of the previous one replaces it.
        // Only the newest query in that window reaches the use case.
        searchJob?.cancel()
        resultsState.value = SearchVideosState.Loading
        searchJob = viewModelScope.launch {
            if (!skipDebounce) delay(3000L)
            // Only an empty query or one longer than two characters is searched
            if (search.isNotEmpty() && search.length <= 2) return@launch
            searchVideos.execute(search) {
                when (it) {
                    is UseCaseResult.Success -> {
                        val results = it.value
                        if (results.isNotEmpty()) {
                            resultsState.value =
                                SearchVideosState.Success(results.map { videoItem ->
                                    VideoItemUi(
                                        id = videoItem.id,
                                        title = videoItem.title,
                                        thumbnail = videoItem.thumbnail,
                                        date = videoItem.date,
                                        subtitle = videoItem.subtitle,
                                        category = videoItem.category
                                    )
                                })
                            // For example, the query "rossi" with 5 results gives
                            // (SEARCHED_VIDEOS, 5), while the empty query gives (LATEST_VIDEOS, 0)
                            // whatever the count.
                            headerState.value =
                                if (search.isEmpty()) ResultsHeaderState.LATEST_VIDEOS to 0 else ResultsHeaderState.SEARCHED_VIDEOS to results.size
                        } else {
                            // An empty result list leaves headerState unchanged and records the
                            // query in the Empty state.
                            resultsState.value = SearchVideosState.Empty(search)
                        }
                    }

                    is UseCaseResult.Failure -> {
                        resultsState.value = SearchVideosState.Error(it.error.message)
                    }
                }
            }
        }
    }

    companion object
}
