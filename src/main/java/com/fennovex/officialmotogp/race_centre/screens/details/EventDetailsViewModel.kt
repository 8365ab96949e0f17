/*
 * Drives the event details screen. It reads an event id from saved state, loads that event with
 * its alarms through the details use case, and re-polls it every 30 seconds. The UI sends intents
 * to handleAction, which switches tabs, refreshes, stops or restarts polling, and runs the alarm
 * steps: permission check, offset choice, scheduling and cancelling. The isAlarmPermissionShown
 * and isAlarmCancelled flags, together with the session held in state, drive the alarm dialogs,
 * and later intents read that session back to build the AlarmEntity. A failed load stops polling
 * until Retry starts it again.
 */
package com.fennovex.officialmotogp.race_centre.screens.details

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.tabbar.TabBarHost
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.utils.AutoPullingHandler
import com.fennovex.officialmotogp.common.utils.DateUtils
import app.alarm.AlarmEntity
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import com.fennovex.officialmotogp.event_alarm_domain.usecase.CancelAlarmUseCase
import com.fennovex.officialmotogp.event_alarm_domain.usecase.CanScheduleExactAlarmsUseCase
import com.fennovex.officialmotogp.event_alarm_domain.usecase.ScheduleAlarmUseCase
import com.fennovex.officialmotogp.sports_domain.entity.RaceEventInfo
import com.fennovex.officialmotogp.sports_domain.entity.Session
import com.fennovex.officialmotogp.sports_domain.entity.SessionCategory
import com.fennovex.officialmotogp.sports_domain.entity.SessionStatus
import com.fennovex.officialmotogp.sports_domain.entity.SessionType
import com.fennovex.officialmotogp.sports_domain.usecase.EventDetailsUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Manual refreshes, polling and the reloads after alarm changes all go through fetchEventDetails,
 * so its tab guard and error rule apply to every fetch.
 */
class EventDetailsViewModel(
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    private val canScheduleExactAlarmsUseCase: CanScheduleExactAlarmsUseCase,
    private val scheduleAlarmUseCase: ScheduleAlarmUseCase,
    private val cancelAlarmUseCase: CancelAlarmUseCase,
    private val getEventDetailsUseCase: EventDetailsUseCase,
    private val autoPullingHandler: AutoPullingHandler,
    private val videoPassSelectedUseCase: VideoPassSelectedUseCase,
) : BaseViewModel2<EventDetailsState, EventDetailsIntent, EventDetailsEffect>(),
    TabBarHost {

    private val eventId: String by lazy {
        // If the "event_id" entry is missing, the id is empty, and that empty id is still passed
        // to the use case.
        savedStateHandle["event_id"] ?: ""
    }
    private val defaultTab by lazy { EventDetailsTabs.Main }

    init {
        // Each emission resets the state and (re)starts polling; the video pass flag is merged in afterwards.
        combine(
            refreshStates().onEach {
                // The fresh state keeps only selectedTab, so the event, error and alarm fields go
                // back to EventDetailsState defaults before polling restarts.
                setScreenState { EventDetailsState(selectedTab = selectedTab) }
                // Each refresh emission starts the handler again with fetchEventDetails and a
                // period of 30 s, which is 30000 ms.
                autoPullingHandler.start(
                    periodMillis = TimeUnit.SECONDS.toMillis(30),
                    scope = viewModelScope
                ) {
                    fetchEventDetails()
                }
            },
            flow { emit(videoPassSelectedUseCase.execute()) }
        ) { _, isVideoPass ->
            screenState.copy(isVideoPass = isVideoPass)
        }
            .flowOn(dispatcherProvider.io())
            .onEach { state -> setScreenState { state } }
            .launchIn(viewModelScope)
    }

    /**
     * The index of the Main tab is also the reference that fetchEventDetails compares against.
     */
    override fun createInitialState(): EventDetailsState {
        return EventDetailsState(selectedTab = getTabIndex(defaultTab))
    }

    /**
     * Builds a placeholder session, dated now and now minus 11 hours, that other branches put in
     * state to clear the session once a dialog closes.
     */
    fun createSampleEvent(): Session {
        return Session(
            "",
            "",
            "Press Conference",
            OffsetDateTime.now(),
            OffsetDateTime.now().minusHours(11),
            SessionStatus.NOT_STARTED,
            SessionType.RACE,
            SessionCategory.SESSION,
            0,
            0,
            false,
            false,
            false,
            false,
            RaceEventInfo("", "", "MotoGp", false, 0, 0),
            null,
            null
        )
    }

    override fun getTabs() = EventDetailsTabs.tabs()

    override suspend fun handleAction(intent: EventDetailsIntent) {
        when (intent) {
            EventDetailsIntent.Init -> {
                // Init only sends the effect. It does not load anything.
                sendEffect { EventDetailsEffect.OpenDefaultEffect }
            }
            is EventDetailsIntent.TabSelected -> {
                // Changing tabs leaves polling running. The fetch just returns early while another
                // tab is selected.
                setScreenState { screenState.copy(selectedTab = intent.tabIndex) }
            }
            EventDetailsIntent.Refresh -> {
                fetchEventDetails()
            }

            is EventDetailsIntent.AlarmToggle -> {
                // A session with alarmType EMPTY takes the scheduling path. Any other type opens
                // the cancel confirmation.
                if (intent.alarm.alarmType == EventAlarmType.EMPTY) {
                    // From Android 12 (API 31), exact alarms need user permission, so the check
                    // runs only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (canScheduleExactAlarmsUseCase.invoke()) {
                            setScreenState {
                                screenState.copy(
                                    isAlarmPermissionShown = true,
                                    session = intent.alarm
                                )
                            }
                        } else {
                            // Without permission, state is left unchanged and the UI is asked to
                            // prompt for it.
                            sendEffect { EventDetailsEffect.ShowAlarmPermissionEffect }
                        }
                    } else {
                        // Older versions need no exact-alarm check, so the picker opens directly.
                        setScreenState {
                            screenState.copy(
                                isAlarmPermissionShown = true,
                                session = intent.alarm
                            )
                        }
                    }
                } else {
                    setScreenState { screenState.copy(isAlarmCancelled = true, session = intent.alarm) }
                }
            }
            // Hides the picker and drops the chosen session.
            EventDetailsIntent.ShowSample -> {
                setScreenState {
                    screenState.copy(isAlarmPermissionShown = false, session = createSampleEvent())
                }
            }
            EventDetailsIntent.DismissCancelAlarm -> {
                setScreenState {
                    screenState.copy(isAlarmCancelled = false, session = createSampleEvent())
                }
            }

            EventDetailsIntent.Stop -> {
                stopAutoPulling()
            }
            EventDetailsIntent.Retry -> {
                refreshOnRetry()
            }
            is EventDetailsIntent.AlarmDateChanged -> {
                // The alarm fires before the session by the offset. For example, a session at
                // 14:00 with offset value 15 gives 13:45.
                val parsedDate =
                    DateUtils.parse(screenState.session.date.toString()).minusMinutes(
                        intent.offset.value.toLong()
                    )
                // This reads the session stored by AlarmToggle. If that intent did not come first,
                // the placeholder session is scheduled instead.
                scheduleAlarmUseCase.invoke(
                    AlarmEntity(
                        screenState.session.name,
                        parsedDate,
                        screenState.session.subtitle,
                        intent.offset,
                        screenState.isAlarmEnabled
                    )
                )
                // The session is cleared first, then the reload brings the event back with its
                // alarms.
                setScreenState {
                    screenState.copy(isAlarmPermissionShown = false, session = createSampleEvent())
                }
                fetchEventDetails()
            }

            EventDetailsIntent.AlarmCancelledIntent -> {
                // Cancelling uses the session's local start time without subtracting any offset,
                // and passes its current alarmType as the offset.
                cancelAlarmUseCase.invoke(
                    AlarmEntity(
                        screenState.session.name,
                        screenState.session.date.toLocalDateTime(),
                        screenState.session.subtitle,
                        screenState.session.alarmType,
                        screenState.isAlarmEnabled
                    )
                )
                setScreenState {
                    screenState.copy(isAlarmCancelled = false, session = createSampleEvent())
                }
                fetchEventDetails()
            }
        }
    }

    private suspend fun fetchEventDetails() {
        // Only the default tab shows the event details.
        if (screenState.selectedTab != createInitialState().selectedTab) {
            return
        }

        // Every call forces a refresh and asks for alarms, so each poll goes past any cache the
        // use case keeps.
        val result = getEventDetailsUseCase.getEventDetails(
            eventId = eventId,
            forceRefresh = true, withAlarms = true
        )
        // An error is shown only when none is showing already. A later success clears the error
        // and isLoading.
        if (result is Result.Failure && screenState.error == null) {
            showError(result.error)
        } else if (result is Result.Success) {
            setScreenState {
                screenState.copy(event = result.data, isLoading = false, error = null)
            }
        }
    }

    /**
     * Stops polling, for example when the screen sends Stop.
     */
    fun stopAutoPulling() {
        this.autoPullingHandler.cancel()
    }

    /**
     * Retry only restarts polling. It leaves the existing error in state until a fetch succeeds.
     */
    fun refreshOnRetry() {
        startAutoPulling()
    }

    /**
     * Uses the same 30-second period and fetch as the restart in init.
     */
    fun startAutoPulling() {
        this@EventDetailsViewModel.autoPullingHandler.start(
            periodMillis = TimeUnit.SECONDS.toMillis(30),
            scope = viewModelScope
        ) {
            fetchEventDetails()
        }
    }

    fun showError(error: ErrorType) {
        setScreenState { screenState.copy(isLoading = false, error = error) }
        // Polling stays off after an error until Retry or a new refresh emission starts it again.
        autoPullingHandler.cancel()
    }
}
