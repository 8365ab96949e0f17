/*
 * Drives the event details screen. It loads the session's videos through the use case and keeps
 * them in screen state. It also turns user intents into dialog changes, alarm scheduling or
 * removal, and a 30-second auto-refresh. handleIntent takes every intent, and most alarm and
 * refresh paths end in fetchSession, which writes either data or an error into state. fetchSession
 * runs only while the current tab index equals the initial one, so tab selection also gates
 * refreshing. Alarm entities are built from the broadcastEntity and userHaveExtraAccess fields of
 * the current state.
 */
package app.eventdetails

import alarm.scheduler.AlarmScheduler
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmEntity
import app.alarm.AlarmType
import app.alarm.handler.AlarmHolder
import app.dispatch6.DispatchHelper
import app.event.BroadcastEntity
import app.event.BroadcastStatus
import app.event.RaceCategoryEntity
import app.event.SessionType
import app.event.BroadcastType
import app.mvi.StateViewModel
import app.network2.DispatcherProvider
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.tabs2.TabRowItem
import app.wrapper.Delegate
import com.fennovex.officialmotogp.sports_domain.usecase.SportsEventAlarmsUseCase
import flags.FlagSender
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reminders.ThumbnailMapper

class SessionViewModel(
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    private val appSettings: Delegate,
    private val reminderScheduler: ThumbnailMapper,
    private val calendarSync: AlarmHolder,
    private val sessionUseCase: SportsEventAlarmsUseCase,
    private val autoPullingHandler: DispatchHelper,
    private val analyticsTracker: FlagSender,
) : StateViewModel<EventDetailsScreenState, NavigationItem>() {

    /**
     * Read from saved state on first use; falls back to an empty id when the key is absent.
     */
    private val selectedSessionId: String by lazy { savedStateHandle.get<String>("sessionId").orEmpty() }
    private val selectedTab: TabRowItem by lazy { NavigationTab.Session }

    init {
        // Each sharedState emission first triggers fetchSession and is then paired with the
        // starting screen state; upstream work runs on the IO dispatcher, and collection is
        // cancelled together with viewModelScope.
        combine(
            sharedState.onEach { fetchSession() },
            flow { emit(state.value) },
        ) { shared, screenState -> shared to screenState }
            .flowOn(Dispatchers.IO)
            .onEach {
                updateState { screenState ->
                    screenState
                }
            }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): EventDetailsScreenState {
        // selectedTab is fixed to Session, so indexOf returns 0 and the initial index is 0; a tab
        // missing from the list (-1) would also fall back to 0.
        val selectedTab = listOf(NavigationTab.Session, NavigationTab.Timing).indexOf(selectedTab).takeIf { it != -1 } ?: 0
        return EventDetailsScreenState(currentIndex = selectedTab)
    }

    override suspend fun handleIntent(intent: NavigationItem) {
        when (intent) {
            MenuSection.OpenTimingSettings -> updateState { it.copy(isShowingScreenDialog = EventScreenType.TIMING_SETTINGS) }

            MenuSection.Refresh -> fetchSession()

            MenuSection.CloseDialog -> updateState { it.copy(isShowingScreenDialog = EventScreenType.NONE) }

            // Builds the alarm from the broadcast currently in state, removes it, shows the
            // confirmation dialog, then refetches the session.
            MenuSection.RemoveAlarm -> {
                val alarm = AlarmEntity(
                    state.value.broadcastEntity.propertyId,
                    state.value.broadcastEntity.dateStart.toLocalDateTime(),
                    state.value.broadcastEntity.name,
                    state.value.broadcastEntity.alarmType,
                    state.value.userHaveExtraAccess,
                )
                calendarSync.removeAlarm(alarm)
                updateState { it.copy(isShowingScreenDialog = EventScreenType.POST_SET_REMOVE_CALENDAR) }
                fetchSession()
            }

            CloseSectionHandler.StopAutoPulling -> autoPullingHandler.stop()

            // Polls every 30 s (30 * 1000 = 30000 ms) within viewModelScope; polling ends on
            // StopAutoPulling or when fetchSession stores an error.
            CloseSectionHandler.StartAutoPulling -> autoPullingHandler.start(TimeUnit.SECONDS.toMillis(30), viewModelScope) {
                fetchSession()
            }

            is TabSelector.TabSelected -> updateState { it.copy(currentIndex = intent.tab.ordinal) }

            // Sent as an action instead of being stored in screen state.
            MenuSection.CheckAlarmPermission -> sendLazyAction { EventAction.CheckAlarmPermission }

            is OpenSetOrRemoveAlarm -> {
                // An EMPTY alarm type means no alarm is set, so the set dialog is offered; any
                // other type opens the remove dialog.
                if (intent.broadcastEntity.alarmType == AlarmType.EMPTY) {
                    // From Android 12 (API S), exact alarms need permission; when alarmManager is
                    // null or cannot schedule them, the user is sent to alarm settings instead of
                    // the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if ((appSettings.scheduler as AlarmScheduler).alarmManager?.canScheduleExactAlarms() == true) {
                            updateState { it.copy(isShowingScreenDialog = EventScreenType.SET_CALENDAR) }
                        } else {
                            sendLazyAction { EventAction.ShowAlarmSettings }
                        }
                    } else {
                        updateState { it.copy(isShowingScreenDialog = EventScreenType.SET_CALENDAR) }
                    }
                } else {
                    updateState { it.copy(isShowingScreenDialog = EventScreenType.REMOVE_CALENDAR) }
                }
            }

            is SetAlarm -> {
                // Create the alarm model and save it to calendar
                val id = state.value.broadcastEntity.propertyId
                // Goes through the string form to get an OffsetDateTime, then shifts it to the
                // device zone: 14:00+02:00 on a UTC device becomes 12:00 local.
                val startDate = OffsetDateTime.parse(state.value.broadcastEntity.dateStart.toString())
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
                // With minutesBefore = 15, a 12:00 start gives an alarm at 11:45.
                val alarmTime = startDate.minusMinutes(intent.time.minutesBefore)
                val alarm = AlarmEntity(id, alarmTime, state.value.broadcastEntity.name, intent.time, state.value.userHaveExtraAccess)
                reminderScheduler.setAlarm(alarm)
                updateState { it.copy(isShowingScreenDialog = EventScreenType.POST_SET_CALENDAR) }
                fetchSession()
            }
        }
    }

    private suspend fun fetchSession() {
        // only refresh while the initially selected tab is shown
        if (state.value.currentIndex != createInitialState().currentIndex) return

        val result = sessionUseCase.fetchVideosForEvent(selectedSessionId)

        val isFetchFailed = result is Failure
        val hasLiveOrVideoData = this.state.value.data != null
        // a failed refresh has no side effects while some data is already on UI
        if (isFetchFailed && hasLiveOrVideoData) return

        // With no data yet, the error is stored and polling stops; the Success branch sets only
        // data and leaves error as it was.
        if (isFetchFailed && !hasLiveOrVideoData) {
            // we still not have loaded any session so show error message and block auto pulling process
            val error = (result as Failure).error
            updateState { it.copy(error = error) }
            autoPullingHandler.stop()
        } else if (result is Success) {
            updateState { it.copy(data = result.data) }
        }
    }

    companion object {

        /**
         * A getter, so each access builds a fresh entity; both timestamps are taken at access
         * time, the second eleven hours before the first.
         */
        val presentationSession: BroadcastEntity
            get() = BroadcastEntity(
                "",
                "",
                "Press Conference",
                OffsetDateTime.now(),
                OffsetDateTime.now().minusHours(11),
                BroadcastStatus.NOT_STARTED,
                SessionType.RACE,
                BroadcastType.SESSION,
                0,
                0,
                false,
                false,
                false,
                false,
                RaceCategoryEntity(0, "", "", "MotoGp", false, 0),
                null,
                null,
            )
    }
}
