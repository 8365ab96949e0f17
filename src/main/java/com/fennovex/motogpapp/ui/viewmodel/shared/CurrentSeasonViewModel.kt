/*
 * Loads the current season's grand prix videos as soon as it is created, then logs the
 * current-season screen view. The loading flag is set before the single use-case call and cleared
 * in both result branches, and seasonGps receives the outcome.
 */
package com.fennovex.motogpapp.ui.viewmodel.shared

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.model.VideoItem
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.video.ObtainCurrentSeasonGpsUseCase
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel

class CurrentSeasonViewModel(
    private val obtainCurrentSeasonGPs: ObtainCurrentSeasonGpsUseCase,
    analytics: Analytics
) : BaseViewModel() {

    /**
     * This is null until the first load finishes, and afterwards it always holds a list. Failure
     * also stores an empty list, so observers cannot tell failure from an empty season.
     */
    val seasonGps = MutableLiveData<List<VideoItem>?>()
    var selectedSeason = 0

    init {
        loadSeason()
        analytics.logScreen(AnalyticsScreen.VIDEO_CURRENT_SEASON)
    }

    private fun loadSeason() {
        isLoading.value = true
        obtainCurrentSeasonGPs.execute(Unit) {
            when (it) {
                is UseCaseResult.Success -> {
                    isLoading.value = false
                    seasonGps.value = it.value
                }

                is UseCaseResult.Failure -> {
                    isLoading.value = false
                    seasonGps.value = emptyList()
                }
            }
        }
    }
}
