package com.fennovex.officialmotogp.race_centre.screens.details.schedule

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.sports_domain.entity.RaceEvent
import com.fennovex.officialmotogp.sports_domain.entity.SessionCategory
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
    private var session: Job? = null
    /**
     * Must be set by SetEvent before any other action that reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var event: RaceEvent

    override fun initialState(): ScheduleTabState = ScheduleTabState()

    private fun cancelSessionJob() {
        session?.cancel()
        session = null
    }

    // Keeps the user and the session alarms flag in the state up to date
    private fun startSessionAlarms() {
        // Cancelling first keeps a single collector, so repeated StartAlarms never stacks updates.
        session?.cancel()
        session = userUseCase
            .observeUser()
            .flowOn(dispatcherProvider.io())
            .onEach { user -> sendState { state.copy(alarmsEnabled = remoteConfig.getValue("session_alarms"), user = user) } }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: ScheduleTabAction) {
        when (action) {
            is ScheduleTabAction.LoadSession -> {
                sendEvent { ScheduleTabEvent.ShowLoading(action.session) }
                sendState {
                    state.copy(
                        currentDay = action.session.startTime,
                        sessions = event.sessionsFor(action.session.startTime, timeMode == TimeMode.TRACK_TIME),
                    )
                }
            }
            is ScheduleTabAction.SelectTimeMode -> {
                val timeMode = action.mode
                val byTrackTime = timeMode == TimeMode.TRACK_TIME
                val currentTimeMode = state.timeMode
                // Moves the same instant into the offset of the new mode, e.g. 14:00+02:00 track
                // time becomes 12:00+00:00 on a device at UTC. An unchanged mode keeps the day as
                // it is.
                val day = when {
                    currentTimeMode == timeMode -> state.currentDay
                    currentTimeMode == TimeMode.YOUR_TIME && timeMode == TimeMode.TRACK_TIME ->
                        state.currentDay.withOffsetSameInstant(event.timeZoneOffset)
                    else -> state.currentDay.withOffsetSameInstant(OffsetDateTime.now().offset)
                }
                val items = event.dayPlan(byTrackTime)
                val sessions = event.sessionsFor(day, byTrackTime)

                sendEvent { ScheduleTabEvent.ShowDay(timeMode) }
                sendState {
                    state.copy(
                        timeMode = timeMode,
                        currentDay = day,
                        sessions = sessions,
                        dayItems = items.sessions,
                    )
                }
            }
            is ScheduleTabAction.RefreshSessions -> {
                // all() is true for an empty list, so no sessions counts as media.
                val isMedia = state.sessions.all { it.category == SessionCategory.MEDIA }
                val isActive = event.isActive
                sendEvent {
                    when {
                        isActive.not() && isMedia -> ScheduleTabEvent.ShowSession(
                            action.session,
                        )
                        isActive.not() -> ScheduleTabEvent.ShowDayPlan(event.title, action.session)
                        else -> {
                            // A null user is treated as not subscribed and gets the replay.
                            if (state.user?.isSubscribed == true) {
                                ScheduleTabEvent.ShowPlayback(event.id, event.name)
                            } else {
                                ScheduleTabEvent.ShowReplay(event.id, event.name)
                            }
                        }
                    }
                }
            }
            is ScheduleTabAction.SessionClicked -> sendEvent { ScheduleTabEvent.ShowDetail(action.session) }
            is ScheduleTabAction.SessionDetailClicked -> sendEvent { ScheduleTabEvent.ShowSessionDetail(action.session, event) }
            // After this, user changes stop reaching the state until StartAlarms runs again.
            ScheduleTabAction.StopAlarms -> cancelSessionJob()
            ScheduleTabAction.StartAlarms -> startSessionAlarms()
            is ScheduleTabAction.TypeSelected -> sendEvent { ScheduleTabEvent.ShowSessionType(action.type) }
            is ScheduleTabAction.SetEvent -> {
                // Read before the event is replaced, so the new event is laid out in the current
                // time mode.
                val byTrackTime = state.timeMode == TimeMode.TRACK_TIME
                event = action.event
                val daySchedule = event.dayPlan(byTrackTime)
                val sessions = event.sessionsFor(daySchedule.date, byTrackTime)
                val user = userUseCase.getUser()

                sendState {
                    state.copy(
                        user = user,
                        currentDay = daySchedule.date,
                        dayItems = daySchedule.sessions,
                        sessions = sessions,
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        session?.cancel()
        session = null
    }
}
