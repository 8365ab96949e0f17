/*
 * Tracks the live-video screen on creation and drives three flows: checking the live status,
 * loading the broadcast schedule and opening the live player. checkLiveStatus starts the live
 * check. fetchLiveVideo invokes the check with a callback that keeps liveVideoLiveData and the
 * loading flag in step with each result. The schedule is flattened into display-ready entries, and
 * navigateToLiveIfActive relies on the most recently published status.
 */
package com.fennovex.motogpapp.ui.viewmodel.tv

import androidx.lifecycle.MutableLiveData
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.model.LiveVideoStatus
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.live.CheckLiveVideoUseCase
import com.fennovex.motogpapp.domain.ucase.live.ObtainLiveVideoScheduleUseCase
import com.fennovex.motogpapp.ui.model.ScheduleEntry
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel
import java.text.DateFormat
import java.util.Locale

class VideoLiveTVViewModel(
    private val checkLiveVideo: CheckLiveVideoUseCase,
    private val obtainLiveVideoSchedule: ObtainLiveVideoScheduleUseCase,
    private val analytics: Analytics,
    private val navigator: Navigator
) :
    BaseViewModel() {

    val liveVideoLiveData = MutableLiveData<LiveVideoStatus>()

    val scheduleLiveData = MutableLiveData<List<ScheduleEntry>>()

    init {
        analytics.trackScreen(AnalyticsScreen.VIDEO_LIVE)
    }

    /**
     * Starts the live checking
     */
    fun checkLiveStatus() {
        checkLiveVideo.start()
    }

    fun fetchLiveVideo() {
        loadingLiveData.value = true
        checkLiveVideo(Unit) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> {
                    this.loadingLiveData.value = false
                    // LiveData notifies observers on every assignment, even of an equal value, so
                    // the status is set only when it differs from the current one.
                    if (liveVideoLiveData.value != result.data) {
                        liveVideoLiveData.value = result.data
                    }
                }
                is UseCaseResult.UseCaseFailure -> {
                    // The loading flag is cleared on failure too, and the previously published
                    // status stays in place.
                    this.loadingLiveData.value = false
                }
            }
        }
    }

    fun loadVideoSchedule() {
        obtainLiveVideoSchedule(Unit) { result ->
            if (result is UseCaseResult.UseCaseSuccess) {
                val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                // only the very first entry of the whole schedule is flagged
                var isFirst = true
                // Days are flattened into one list. The first flag is true only for the very first
                // event overall, while index == 0 marks the first event of each day. Two days with
                // two events and one event give (true, true), (false, false), (false, true).
                val preparedList = result.data.flatMap {
                    val sublist = it.events.mapIndexed { index, data ->
                        val first = isFirst
                        isFirst = false
                        ScheduleEntry(
                            first,
                            index == 0,
                            DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(it.date),
                            data.title,
                            data.description,
                            "${timeFormat.format(data.startDate)} - ${timeFormat.format(data.endDate)}"
                        )
                    }
                    sublist
                }
                scheduleLiveData.value = preparedList
            } else if (result is UseCaseResult.UseCaseFailure){
                // failures are ignored here
            }
        }
    }

    fun navigateToLiveIfActive() {
        // A null status or a null stream info counts as inactive, so no navigation happens.
        if (liveVideoLiveData.value?.streamInfo?.isActive == true) {
            navigator.navigate(NavigationAction.LiveVideo)
        }
    }
}
