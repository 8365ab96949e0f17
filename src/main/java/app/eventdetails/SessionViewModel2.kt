/*
 * Drives the event details screen. It loads an event by the id held in saved navigation state,
 * adds timing data when the event is live, and turns the result into tabs, state and error fields.
 * User intents arrive through handleIntent and become state changes, one-shot effects, polling
 * control or access checks for protected content. Loading starts from the init flow while no event
 * is held, then repeats every 30 seconds while the screen is resumed. A failed refresh never
 * clears content that is already loaded.
 */
package app.eventdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmsSignatureHolder
import app.network2.DispatcherProvider
import app.entitlement.AlarmsSignatureVerifier
import app.event.EventEntity
import app.event.EventStatus
import app.holder.ResourceHolder
import app.live.LiveRepositoriesHolder
import app.mvi.StateViewModel
import app.playout.PlayoutConfigHolder
import app.polling.AutoPullingHandler
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.session.SessionStoreEntrypoint
import app.tabs.TabsProviderHolder
import app.timing.WelroLix
import app.tracking.TrackerEntrypoint
import app.util.SuspendLazy
import com.fennovex.officialmotogp.sports_domain.usecase.SportsEventAlarmsUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

class SessionViewModel(
    savedStateHandle: SavedStateHandle,
    val dispatcherProvider: DispatcherProvider,
    tabsProvider: TabsProviderHolder,
    configProvider: PlayoutConfigHolder,
    val alarmHolder: AlarmsSignatureHolder,
    val sportsEventAlarmsUseCase: SportsEventAlarmsUseCase,
    val autoPullingHandler: AutoPullingHandler,
    liveRepositories: LiveRepositoriesHolder,
    val eventStore: SessionStoreEntrypoint,
    val configProviderSecond: LiveRepositoriesHolder,
    val loginChecker: AlarmsSignatureVerifier,
    val resourceHolder: ResourceHolder,
    val tracker: TrackerEntrypoint,
) : StateViewModel<EventDetailsIntent, EventDetailsState, EventDetailsEffect>() {

    /**
     * Read on first use. checkNotNull throws IllegalStateException if the saved state holds no
     * eventId, so the first loadEvent fails instead of querying with a missing id.
     */
    val eventId: String by lazy { checkNotNull(savedStateHandle.get<String>("eventId")) }

    val timingConfig = SuspendLazy { configProviderSecond.timingConfigRepository.getTimingConfig() }

    /**
     * combine emits only after both flows have produced a value, so no reload runs until the user
     * flow yields a non-null user. Later user emissions, or a change in whether an event is
     * loaded, recheck whether the event is still missing.
     */
    init {
        // Reload the event while nothing has been loaded yet and the user session changes.
        combine(
            state.onEach { uiState -> if (uiState.event == null) autoPullingHandler.stopPulling() }
                .map { uiState -> uiState.event == null }
                .distinctUntilChanged(),
            liveRepositories.sessionRepository.dataSource.store.userFlow.filterNotNull(),
        ) { isEmpty, _ -> isEmpty }
            .flowOn(dispatcherProvider.io)
            .onEach { isEmpty -> if (isEmpty) loadEvent() }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): EventDetailsState = EventDetailsState()

    /**
     * Each intent gets one reaction, except RaceCentreClick, which first emits a tracking effect
     * and then runs the access check in openRaceCentre.
     */
    override suspend fun handleIntent(intent: EventDetailsIntent) {
        when (intent) {
            EventDetailsIntent.BackClick -> navigateBack()

            EventDetailsIntent.ShareClick -> setEffect { EventDetailsEffect.ShareEvent }

            EventDetailsIntent.ScreenPaused -> autoPullingHandler.stopPulling()

            // 30.seconds.inWholeMilliseconds is 30000, so loadEvent repeats every 30 seconds in
            // viewModelScope. This continues until ScreenPaused, a first-load failure or a state
            // without an event stops it.
            EventDetailsIntent.ScreenResumed ->
                autoPullingHandler.startPulling(30.seconds.inWholeMilliseconds, viewModelScope) {
                    loadEvent()
                }

            EventDetailsIntent.DismissError -> setState { copy(error = null) }

            // No state change for this intent.
            EventDetailsIntent.ScreenShown -> currentState

            EventDetailsIntent.WelroLixClick -> openWelroLix()

            is EventDetailsIntent.RaceCentreClick -> {
                setEffect { EventDetailsEffect.TrackRaceCentreClick }
                openRaceCentre()
            }

            EventDetailsIntent.AlarmClick -> setEffect { EventDetailsEffect.OpenAlarms }

            EventDetailsIntent.CalendarClick -> setEffect { EventDetailsEffect.OpenCalendar }
        }
    }

    /**
     * Fetches the event and, only for a live event, its WelroLix data. A failure of either call
     * fails the whole load, so a live event is never shown without its timing result. A non-live
     * event yields Pair(event, null).
     */
    suspend fun loadEvent() {
        val result = when (val eventResult = sportsEventAlarmsUseCase(eventId)) {
            is Success -> {
                val event = eventResult.data
                if (event.status != EventStatus.EVENT_CURRENT) {
                    Success(Pair<EventEntity, WelroLix?>(event, null))
                } else {
                    when (val timingResult = eventStore.repository.getWelroLix(event.id)) {
                        is Success -> Success(Pair<EventEntity, WelroLix?>(event, timingResult.data))
                        is Failure -> Failure(timingResult.error)
                    }
                }
            }

            is Failure -> Failure(eventResult.error)
        }

        // If a failure comes while content is on screen, the method returns quietly and polling
        // keeps running. Only a failure before any event has loaded records the error and stops
        // polling.
        when (result) {
            is Failure -> {
                // Keep already loaded content when a refresh fails.
                if (currentState.event != null) return
                setState { copy(error = result.error) }
                autoPullingHandler.stopPulling()
            }

            is Success -> {
                val config = timingConfig.get()
                val (event, welroLix) = result.data
                // Tabs depend on the position of the event status in its enum.
                val tabs = when (event.status.ordinal) {
                    3 -> {
                        // A missing timing config counts as enabled for both tabs. welroLixPremium
                        // is false whenever welroLix is null.
                        val showWelroLix = config?.welroLixEnabled ?: true
                        val welroLixPremium = welroLix?.isPremium == true
                        val showTracker = config?.trackerEnabled ?: true
                        EventTab.defaultTabs() + buildList {
                            if (showWelroLix) add(EventTabItem(WelroLixTab, welroLixPremium))
                            if (showTracker) add(EventTabItem(TrackerTab, event.isTrackerPremium))
                        }
                    }

                    4 -> EventTab.defaultTabs() + buildList<EventTabItem> { }

                    5 -> EventTab.defaultTabs() + buildList<EventTabItem> { }

                    else -> EventTab.defaultTabs()
                }
                // All four fields are set in one copy, so the event and its tabs always change
                // together. Once event is non-null, the init flow stops triggering reloads.
                setState { copy(tabs = tabs, welroLix = welroLix, event = event, timingConfig = config) }
            }
        }
    }

    fun openProtectedContent(content: ProtectedContent) {
        // The token is fetched on the io dispatcher inside a launched flow, so this returns at
        // once. The OpenProtectedContent effect arrives later, carrying the content and the token.
        flow { emit(tracker.getAccessToken()) }
            .flowOn(dispatcherProvider.io)
            .onEach { token -> setEffect { EventDetailsEffect.OpenProtectedContent(content, token) } }
            .launchIn(viewModelScope)
    }

    suspend fun openRaceCentre() {
        // An entitled user goes straight to the protected content. Anyone else gets the current
        // user status and a login-required effect that also carries eventId.
        if (loginChecker.aggregateEntitlements()) {
            openProtectedContent(ProtectedContent.RaceCentre)
            return
        }
        val userStatus = resourceHolder.userRepository.getUserStatus()
        setEffect { EventDetailsEffect.ShowLoginRequired(userStatus, eventId) }
    }

    suspend fun openWelroLix() {
        // Same check as openRaceCentre, but the WelroLix login-required effect takes only the user
        // status.
        if (loginChecker.aggregateEntitlements()) {
            openProtectedContent(ProtectedContent.WelroLix)
            return
        }
        val userStatus = resourceHolder.userRepository.getUserStatus()
        setEffect { EventDetailsEffect.ShowWelroLixLoginRequired(userStatus) }
    }
}
