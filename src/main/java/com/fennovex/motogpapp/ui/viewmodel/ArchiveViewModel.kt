/*
 * Drives an archive video screen with four filters (type, year, event, category). Each filter
 * holds a Triple: its first and third values feed the title and subtitle LiveData, and a changed
 * second value is copied into one VideoListFilters. Assigning that VideoListFilters requests
 * videos from the archive use case while suppressUpdates is true. The private clear helpers turn
 * the flag off around their own assignments. Results, emptiness, errors and the loading flag reach
 * the view through LiveData, and video taps go to the navigator.
 */
package com.fennovex.motogpapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.model.VideoListFilters
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.video.ObtainArchiveVideosUseCase
import com.fennovex.motogpapp.ui.model.VideoItemUi
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import kotlin.properties.Delegates

class ArchiveViewModel(
    private val archiveVideos: ObtainArchiveVideosUseCase,
    analytics: Analytics,
    private val navigator: Navigator
) : BaseViewModel() {

    val filteredVideos = MutableLiveData<List<VideoItemUi>>()
    val emptyState = MutableLiveData<Boolean>()

    val typeTitle = MutableLiveData<Int>()
    val typeSubtitle = MutableLiveData<String?>()
    val yearTitle = MutableLiveData<Int>()
    val yearSubtitle = MutableLiveData<String?>()
    val eventTitle = MutableLiveData<Int>()
    val eventSubtitle = MutableLiveData<String?>()
    val categoryTitle = MutableLiveData<Int>()
    val categorySubtitle = MutableLiveData<String?>()
    var searchEnabled = MutableLiveData<Boolean>()
        private set

    /**
     * A null first or third leaves the matching LiveData unchanged. The second value reaches
     * videoListFilters only when it is non-null and differs from the previous one, so sending the
     * same value twice neither reloads nor touches searchEnabled.
     */
    private var filterByType by Delegates.observable(Triple<Int?, String?, String?>(0, "", "")) { _, oldValue, value ->
        value.first?.let { typeTitle.value = it }
        value.third?.let { typeSubtitle.value = it }
        value.second?.takeIf { it != oldValue.second }?.let {
            videoListFilters = videoListFilters.copy(type = it)
            searchEnabled.value = it.isNotEmpty()
        }
    }

    private var filterByYear by Delegates.observable(Triple<Int?, String?, String?>(0, "", "")) { _, oldValue, value ->
        value.first?.let { yearTitle.value = it }
        value.third?.let { yearSubtitle.value = it }
        value.second?.takeIf { it != oldValue.second }?.let {
            // A different year invalidates the selected event and category
            clearEventFilter()
            clearCategoryFilter()
            // The two clears above restore suppressUpdates to true before returning, so this
            // assignment requests a load with event and category already emptied.
            videoListFilters = videoListFilters.copy(year = it)
            searchEnabled.value = it.isNotEmpty()
        }
    }

    private var filterByEvent by Delegates.observable(Triple<Int?, String?, String?>(0, "", "")) { _, oldValue, value ->
        value.first?.let { eventTitle.value = it }
        value.third?.let { eventSubtitle.value = it }
        value.second?.takeIf { it != oldValue.second }?.let {
            videoListFilters = videoListFilters.copy(event = it)
            searchEnabled.value = it.isNotEmpty()
        }
    }

    private var filterByCategory by Delegates.observable(Triple<Int?, String?, String?>(0, "", "")) { _, oldValue, value ->
        value.first?.let { categoryTitle.value = it }
        value.third?.let { categorySubtitle.value = it }
        value.second?.takeIf { it != oldValue.second }?.let {
            videoListFilters = videoListFilters.copy(category = it)
            searchEnabled.value = it.isNotEmpty()
        }
    }

    private var searchActive = false
    var selectedPosition = -1

    // While false, changes to the filters do not reload the video list
    private var suppressUpdates = true

    /**
     * This callback runs on every assignment, even one equal to the current value. searchActive is
     * recomputed from the category whether or not a load is requested.
     */
    private var videoListFilters by Delegates.observable(VideoListFilters()) { _, _, value ->
        if (suppressUpdates) loadVideos(value)
        searchActive = value.category.isNotEmpty()
    }

    init {
        analytics.trackScreen(AnalyticsScreen.VIDEO_FILTERS)
        // The observable callback does not run for the initial value, so the first load is
        // requested here with the default filters.
        loadVideos(videoListFilters)
    }

    fun getYearFilter() = filterByYear

    fun isSearchActive() = searchActive

    fun openVideo(mediaId: String, thumbnail: String) {
        val action = NavigationAction.OpenVideo(mediaId, thumbnail, fromLive = true)
        navigator.navigate(action)
    }

    fun setCategoryFilter(filter: Triple<Int?, String?, String?>) {
        filterByCategory = filter
    }

    fun setEventFilter(filter: Triple<Int?, String?, String?>) {
        filterByEvent = filter
    }

    fun resetFilters() {
        clearTypeFilter()
        clearYearFilter()
        clearEventFilter()
        clearCategoryFilter()
        // This assignment is made with suppressUpdates true, so it requests a load with a default
        // VideoListFilters after the four filters are back to Triple(0, "", "").
        videoListFilters = VideoListFilters()
    }

    fun setTypeFilter(filter: Triple<Int?, String?, String?>) {
        filterByType = filter
    }

    fun setYearFilter(filter: Triple<Int?, String?, String?>) {
        filterByYear = filter
    }

    /**
     * This overrides the category-derived value only until the next videoListFilters assignment
     * recomputes it.
     */
    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    private fun loadVideos(videoFilters: VideoListFilters) {
        // The list is emptied before the request so earlier results are not shown while loading.
        // emptyState keeps its last value until a success arrives.
        loading.value = true
        filteredVideos.value = emptyList()
        archiveVideos(videoFilters) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> {
                    loading.value = false
                    val videos = result.value
                    if (videos.isNotEmpty()) {
                        emptyState.value = false
                        filteredVideos.value = videos.map { video ->
                            VideoItemUi(
                                id = video.id,
                                title = video.title,
                                subtitle = video.subtitle,
                                imageUrl = video.imageUrl,
                                mediaId = video.mediaId,
                                thumbnail = video.thumbnail
                            )
                        }
                    } else {
                        emptyState.value = true
                        filteredVideos.value = emptyList()
                    }
                }

                is UseCaseResult.UseCaseFailure -> {
                    // On failure, filteredVideos stays as the empty list set at the start of the
                    // load, and emptyState is not changed.
                    loading.value = false
                    error.value = result.value
                }
            }
        }
    }

    private fun clearCategoryFilter() {
        // With the flag false, the filter value is reset to "" and copied into videoListFilters
        // without a request. The flag is set back to true afterwards so later assignments load
        // again.
        suppressUpdates = false
        setCategoryFilter(Triple(0, "", ""))
        suppressUpdates = true
    }

    private fun clearEventFilter() {
        suppressUpdates = false
        setEventFilter(Triple(0, "", ""))
        suppressUpdates = true
    }

    private fun clearTypeFilter() {
        suppressUpdates = false
        setTypeFilter(Triple(0, "", ""))
        suppressUpdates = true
    }

    private fun clearYearFilter() {
        suppressUpdates = false
        setYearFilter(Triple(0, "", ""))
        suppressUpdates = true
    }
}
