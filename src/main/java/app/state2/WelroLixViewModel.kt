/*
 * Keeps the schedule screen state for one event and turns each incoming BaseListener into a state
 * update, a lazily sent BaseController, or both. Init must come first: it stores the event every
 * other branch reads and fills the day list, current day and sessions. Day and timing changes
 * recompute sessions from that event, and FollowLiveClicked leaves routing to EventStateSupplier.
 * START and STOP manage one job that streams user updates into the state.
 */
package app.state2

import androidx.lifecycle.viewModelScope
import app.event.EventCategory
import app.event.EventEntity
import app.event.BroadcastType
import app.holder.ResourceHolder
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import settings.RemoteConfigReader
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WelroLixViewModel(
    val ssoRepository: ResourceHolder,
    val dispatcherProvider: DispatcherProvider,
    val remoteConfig: RemoteConfigReader
) : StateViewModel() {

    /**
     * Set only by Init; any branch that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var event: EventEntity

    /**
     * The one user-observing collection; START replaces it, STOP and onCleared cancel it.
     */
    private var job: Job? = null

    override fun createInitialState() = ScheduleTabScreenState()

    /**
     * Any intent that is not a BaseListener throws ClassCastException here.
     */
    override suspend fun handleAction(action: UiIntent) {
        handleEvent(action as BaseListener)
    }

    suspend fun handleEvent(event: BaseListener) {
        when (event) {
            is FollowLiveClicked -> {
                // all returns true on an empty list, so a day with no sessions is routed as media.
                val isEventForMedia = (currentState as ScheduleTabScreenState).currentSessions.all { it.type === BroadcastType.MEDIA }
                val isEventForTest = this.event.status === EventCategory.EVENT_TEST
                // The supplier reads currentState and the user only when invoked, not at this
                // point.
                sendLazyAction(
                    EventStateSupplier(
                        isEventForTest,
                        isEventForMedia,
                        event,
                        this
                    )
                )
            }

            is ChangeGpDay -> {
                // The stored timing mode is passed on so the new day's sessions use the same mode.
                val isTrackTiming = (currentState as ScheduleTabScreenState).timeChosen === TimingMode.TRACK_TIME
                val currentSessions = this.event.getSessionsOn(event.newGpDay.date, isTrackTiming)
                sendLazyAction { GpDayClicked(event.newGpDay) }
                updateState {
                    (currentState as ScheduleTabScreenState).copy(
                        currentGpDay = event.newGpDay.date,
                        currentSessions = currentSessions
                    )
                }
            }

            is ChangeTiming -> {
                val currentTiming = event.newTime
                val isTrackTiming = currentTiming === TimingMode.TRACK_TIME
                val timeChosen = (currentState as ScheduleTabScreenState).timeChosen
                // Same mode keeps the day; a switch to track time moves it to the first
                // broadcast's offset, or the device offset if there are no broadcasts; any other
                // switch uses the device offset. For example, 14:00+02:00 on a +00:00 device
                // becomes 12:00+00:00, the same instant.
                val currentDateTime: OffsetDateTime =
                    if (timeChosen === currentTiming) {
                        (currentState as ScheduleTabScreenState).currentGpDay
                    }
                    else if (timeChosen === TimingMode.YOUR_TIME && currentTiming === TimingMode.TRACK_TIME) {
                        val firstBroadcast = this.event.broadcasts.firstOrNull()
                        val offset = firstBroadcast?.dateStart?.offset ?: OffsetDateTime.now().offset
                        (currentState as ScheduleTabScreenState).currentGpDay.withOffsetSameInstant(offset)
                    }
                    else {
                        val offset = OffsetDateTime.now().offset
                        (currentState as ScheduleTabScreenState).currentGpDay.withOffsetSameInstant(offset)
                    }

                // Day list and sessions are both rebuilt with the new mode as input.
                val distinctRaceDays = this.event.getDistinctRaceDays(isTrackTiming)
                val currentSessions = this.event.getSessionsOn(currentDateTime, isTrackTiming)

                sendLazyAction { TimingClicked(event.newTime) }
                updateState {
                    (currentState as ScheduleTabScreenState).copy(
                        timeChosen = event.newTime,
                        currentGpDay = currentDateTime,
                        availableGpDays = distinctRaceDays,
                        currentSessions = currentSessions
                    )
                }
            }

            is Init -> {
                val isTrackTiming = (currentState as ScheduleTabScreenState).timeChosen === TimingMode.TRACK_TIME
                val newEvent = event.event
                this.event = newEvent
                val distinctRaceDays = newEvent.getDistinctRaceDays(isTrackTiming)
                // initialDate gives both the lookup day and the stored current day, keeping them
                // consistent.
                val currentSessions = newEvent.getSessionsOn(distinctRaceDays.initialDate(), isTrackTiming)
                // Read once here; after START the observed stream keeps it current.
                val user = ssoRepository.repository.getUser()
                updateState {
                    (currentState as ScheduleTabScreenState).copy(
                        currentGpDay = distinctRaceDays.initialDate(),
                        availableGpDays = distinctRaceDays,
                        user = user,
                        currentSessions = currentSessions
                    )
                }
            }

            is ReplayClicked -> {
                sendLazyAction { ShowReplay(event.item) }
            }

            is ResultsClicked -> {
                sendLazyAction { ShowResults(event.item, this.event) }
            }

            is OpenSetOrRemoveAlarms -> {
                sendLazyAction { ShowSetEventAlarm(event.item) }
            }

            // Clearing the reference lets a later START begin with no job.
            ConsentEvent.STOP -> {
                job?.cancel()
                job = null
            }

            ConsentEvent.START -> {
                // Cancelling first means repeated STARTs never leave two observers running.
                job?.cancel()
                // The user stream runs upstream on the IO dispatcher; each emitted user replaces
                // only the user field of the state.
                job = ssoRepository.repository.observeUser()
                    .flowOn(dispatcherProvider.io())
                    .onEach { user ->
                        updateState { (currentState as ScheduleTabScreenState).copy(user = user) }
                    }
                    .launchIn(viewModelScope)
            }

        }
    }

    override fun onCleared() {
        job?.cancel()
        job = null
    }
}
