/*
 * Turns schedule-tab actions into screen state updates and one-off effects for a single event.
 * SetEvent has to run before any action that reads the event, because the event field is lateinit
 * and reading it earlier throws. Time mode, current day and session list live in the screen state,
 * and each action rebuilds the day list and sessions from the event in the current mode.
 * StartAlarms and StopAlarms start and stop one coroutine that keeps the user and the alarms flag
 * in the state current.
 */
package com.fennovex.officialmotogp.race_centre.screens.details.schedule

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import app.event.EventEntity
import app.event.EventCategory
import app.event.BroadcastType
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.OffsetDateTime

class ScheduleTabViewModel(
    private val userUseCase: UserUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConfig: RemoteConfigUseCase,
) : BaseViewModel2<ScheduleTabState, ScheduleTabAction, ScheduleTabEvent>() {
    /**
     * Handle of the user-observing coroutine, kept so stop, restart and onCleared can cancel it.
     */
    private var session: Job? = null
    /**
     * Assigned only by the SetEvent action.
     */
    private lateinit var event: EventEntity

    override fun createInitialState(): ScheduleTabState = ScheduleTabState()

    private fun cancelSessionJob() {
        session?.cancel()
        session = null
    }

    // Keeps the user and the session alarms flag in the state up to date
    private fun startSessionAlarms() {
        // Cancelling first keeps repeated StartAlarms calls from leaving two collectors running.
        session?.cancel()
        session = userUseCase
            .observeUser()
            .flowOn(dispatcherProvider.io())
            .onEach { user -> setScreenState { copy(alarmsEnabled = remoteConfig.isFeatureEnabled("session_alarms"), user = user) } }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: ScheduleTabAction) {
        when (action) {
            is ScheduleTabAction.LoadSession -> {
                sendEffect { ScheduleTabEvent.ShowLoading(action.session) }
                // Sessions are listed in the time mode already in the state.
                setScreenState {
                    copy(
                        currentDay = action.session.dateStart,
                        sessions = event.getSessionsOn(action.session.dateStart, timeMode == TimeMode.TRACK_TIME),
                    )
                }
            }
            is ScheduleTabAction.SelectTimeMode -> {
                val timeMode = action.mode
                val byTrackTime = timeMode == TimeMode.TRACK_TIME
                val currentTimeMode = screenState.timeMode
                // Same mode keeps the day. Going from YOUR_TIME to TRACK_TIME moves the same
                // instant to the offset of the first broadcast, or to the device offset if there
                // are no broadcasts. For example, 10:00+00:00 with a first broadcast at +02:00
                // becomes 12:00+02:00. Any other switch moves the day to the device offset.
                val day = when {
                    currentTimeMode == timeMode -> screenState.currentDay
                    currentTimeMode == TimeMode.YOUR_TIME && timeMode == TimeMode.TRACK_TIME ->
                        screenState.currentDay.withOffsetSameInstant(event.broadcasts.firstOrNull()?.dateStart?.offset ?: OffsetDateTime.now().offset)
                    else -> screenState.currentDay.withOffsetSameInstant(OffsetDateTime.now().offset)
                }
                val items = event.getDistinctRaceDays(byTrackTime)
                val sessions = event.getSessionsOn(day, byTrackTime)

                sendEffect { ScheduleTabEvent.ShowDay(timeMode) }
                setScreenState {
                    copy(
                        timeMode = timeMode,
                        currentDay = day,
                        sessions = sessions,
                        dayItems = items.options,
                    )
                }
            }
            is ScheduleTabAction.RefreshSessions -> {
                // all returns true on an empty list, so an empty schedule counts as media.
                val isMedia = screenState.sessions.all { it.type == BroadcastType.MEDIA }
                val isActive = event.kind == EventCategory.EVENT_TEST
                sendEffect {
                    // Branch order matters: non-test events with only media sessions show the
                    // session, and other non-test events show the day plan. Test events show
                    // playback or replay, depending on the user's hasRenriTra check.
                    when {
                        isActive.not() && isMedia -> ScheduleTabEvent.ShowSession(
                            action.session,
                        )
                        isActive.not() -> ScheduleTabEvent.ShowDayPlan(event.title, action.session)
                        else -> {
                            if (screenState.user?.hasRenriTra() == true) {
                                ScheduleTabEvent.ShowPlayback(event.id, event.title)
                            } else {
                                ScheduleTabEvent.ShowReplay(event.id, event.title)
                            }
                        }
                    }
                }
            }
            is ScheduleTabAction.SessionClicked -> sendEffect { ScheduleTabEvent.ShowDetail(action.session) }
            is ScheduleTabAction.SessionDetailClicked -> sendEffect { ScheduleTabEvent.ShowSessionDetail(action.session, event) }
            ScheduleTabAction.StopAlarms -> cancelSessionJob()
            ScheduleTabAction.StartAlarms -> startSessionAlarms()
            is ScheduleTabAction.TypeSelected -> sendEffect { ScheduleTabEvent.ShowSessionType(action.type) }
            is ScheduleTabAction.SetEvent -> {
                // Mode is read from the state, so a new event keeps the mode the user picked.
                val byTrackTime = screenState.timeMode == TimeMode.TRACK_TIME
                event = action.event
                val daySchedule = event.getDistinctRaceDays(byTrackTime)
                // The next session time sets both the current day and the day the sessions are
                // queried for.
                val sessions = event.getSessionsOn(daySchedule.getNextSessionTime(), byTrackTime)
                // The user is fetched once here. It only updates afterwards while the alarms
                // coroutine is running.
                val user = userUseCase.getUser()

                setScreenState {
                    copy(
                        user = user,
                        currentDay = daySchedule.getNextSessionTime(),
                        dayItems = daySchedule.options,
                        sessions = sessions,
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the alarms job with the ViewModel so it stops collecting the user flow.
        session?.cancel()
        session = null
    }
}
