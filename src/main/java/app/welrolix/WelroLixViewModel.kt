/*
 * Drives the at-circuit home screen by extending a widget-list base view model, which turns widget
 * results, refreshes and errors into copies of AtCircuitHomeScreenState and UI events into effects
 * emitted through setEffect. Refresh requests refresh the connectivity delegate and then the
 * timing wrapper on the IO dispatcher. A separate job refreshes whenever the user status emits.
 * That job starts at construction and on resume and is cancelled on pause. Slimline-bar clicks are
 * routed to a destination, live video, a no-content notice, the event or the timing flow; the last
 * two first check token expiry.
 */
package app.welrolix

import analytics.AnalyticsProvider
import androidx.lifecycle.viewModelScope
import settings.AtCircuitModeToggle
import com.fennovex.officialmotogp.race_centre.entity.WelroLixData
import com.fennovex.officialmotogp.sports_domain.usecase.SportsEventAlarmsUseCase
import app.wrapper.Delegate
import app.network2.DispatcherProvider
import app.home.model.EventStatus
import event.RaceEvent
import homewidgets.AtCircuitWidget
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Success
import result.getOrNull
import account.TokenSessionManager
import app.consent2.EmojiMetadataRepo
import app.consent2.MutableValueStore
import app.notifications.domain.TaggedWrapper
import tracking.TrackingEvent
import user.UserRepository
import app.mvi.RefreshState
import app.list.BaseWidgetViewModel
import widgets.PlayerItem

@OptIn(ExperimentalCoroutinesApi::class)
class WelroLixViewModel(
    private val dispatcherProvider: DispatcherProvider,
    store: MutableValueStore,
    private val repository: UserRepository,
    private val navigator: AnalyticsProvider,
    private val connectivity: Delegate,
    private val atCircuitModeUseCase: AtCircuitModeToggle,
    private val fetchUseCase: SportsEventAlarmsUseCase,
    private val timingRepository: TaggedWrapper,
    private val stateStore: EmojiMetadataRepo,
    private val permissionChecker: TokenSessionManager
) : BaseWidgetViewModel(dispatcherProvider, store) {

    /**
     * Holds the user-status subscription from restartWelroLix; it is null after a pause until the
     * next resume.
     */
    private var job: Job? = null

    init {
        // For each request, mapLatest cancels an unfinished timing refresh when a newer request
        // arrives; the chain lives as long as viewModelScope.
        refreshRequests
            .onEach { connectivity.refresh() }
            .mapLatest { timingRepository.refresh() }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
        // Subscribes at construction, so status emissions trigger refreshes before any OnResume
        // arrives.
        restartWelroLix()
    }

    /**
     * Also passed as the source in OpenQuickLink effects.
     */
    override val screenName = "at_circuit"

    override val widgetFlows
        get() = listOf(AtCircuitWidget()) + emptyList<AtCircuitWidget>()

    /**
     * Clears loading and replaces items with the loaded widgets, storing the given error, which
     * may be null.
     */
    override fun buildState(
        newWidgetList: List<PlayerItem>,
        error: ErrorInfo?
    ) =
        currentState.copy(
            isLoading = false,
            error = error,
            items = newWidgetList,
        )

    /**
     * Marks loading and clears the error but keeps the previous items, so the list stays visible
     * while reloading.
     */
    override fun mapState(refresh: RefreshState) =
        currentState.copy(
            isLoading = true,
            error = null,
        )

    /**
     * Unlike buildState, an error also empties the item list.
     */
    override fun mapError(error: ErrorInfo) =
        currentState.copy(
            isLoading = false,
            error = error,
            items = emptyList(),
        )

    /**
     * Starts in loading with no items; other fields keep their defaults.
     */
    override fun createInitialState() =
        AtCircuitHomeScreenState(
            isLoading = true,
            items = emptyList(),
        )

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is OnArticleClicked -> setEffect { NavigateToArticle(event.article) }

            is OnViewAllMomentsClicked -> Unit

            // Dropping the subscription stops status changes from triggering refreshes while
            // paused.
            OnPause -> {
                pauseWidgets()
                job?.cancel()
                job = null
            }

            OnResume -> {
                // The mode sync is launched on IO and not awaited; restartWelroLix then cancels
                // any leftover job before resubscribing.
                super.resumeWidgets()
                viewModelScope.launch(dispatcherProvider.io) { atCircuitModeUseCase.sync() }
                restartWelroLix()
            }

            OnRefresh -> refresh()

            is OnSlimlineBarClick -> {
                // SlimlineBarClicked is emitted for every click, before the routing effect chosen
                // below.
                setEffect { SlimlineBarClicked(event.event) }
                val raceEvent = event.event
                val destination = raceEvent.destination
                val hasLiveVideo = raceEvent.hasLiveVideo
                val hasWelroLix = raceEvent.hasWelroLix
                val status = raceEvent.status
                // A destination always wins. A LIVE event without WelroLix opens live video or
                // shows no-content depending on hasLiveVideo. Any other event that is not LIVE or
                // lacks WelroLix goes to the event. Only a LIVE event with WelroLix opens the
                // timing flow. For example, LIVE with hasWelroLix=false and hasLiveVideo=false
                // gives ShowNoLiveContent.
                if (destination != null) {
                    setEffect { NavigateToDestination(raceEvent, destination) }
                } else if (status.value == EventStatus.LIVE && !hasWelroLix && hasLiveVideo) {
                    openLiveVideo()
                } else if (status.value == EventStatus.LIVE && !hasWelroLix && !hasLiveVideo) {
                    setEffect { ShowNoLiveContent(raceEvent) }
                } else if (status.value != EventStatus.LIVE || !hasWelroLix) {
                    setEffect { NavigateToEvent(raceEvent) }
                } else {
                    openWelroLix(raceEvent)
                }
            }

            is OnViewMoreMixContentClicked -> setEffect { ShowMixContent(event.title) }

            is OnVideoClicked -> setEffect { NavigateToVideo(event.video) }

            is OnWidgetShown -> Unit

            OnViewMoreNewsClicked -> setEffect { ShowGeneralNewsEffect }

            OnRetry -> refresh()

            OnExitAtCircuitMode -> {
                // Mode is disabled before the exit effect is emitted.
                atCircuitModeUseCase.setEnabled(false)
                setEffect { ExitAtCircuitMode }
            }

            is OnOpenWelroLixWelcome -> {
                val outcome = fetchUseCase.getEventDetails(event.eventId, false, false)
                // A Failure stays a Failure, so getOrNull returns null and neither tracking nor an
                // effect happens.
                val mapped = when (outcome) {
                    is Success -> {
                        val details = outcome.data
                        // Missing circuit data falls back to zero values.
                        val circuit = details.circuit
                        // Only the circuit fields fall back; time zone, session start and event id
                        // always come from details.
                        Success(
                            WelroLixData(
                                circuit?.latitude ?: 0f,
                                circuit?.longitude ?: 0f,
                                circuit?.radius ?: 0L,
                                details.timeZone,
                                details.sessionStart(),
                                details.eventId,
                            )
                        )
                    }
                    is Failure -> Failure(outcome.error)
                }
                val data = mapped.getOrNull()
                if (data != null) {
                    // Tracking runs only once data exists, just before the welcome-screen effect.
                    navigator.track(TrackingEvent.LIVE_TIMING)
                    setEffect { ShowWelroLixWelcomeScreen(event.eventId, data) }
                }
            }

            is OnOpenQuickLink -> setEffect { OpenQuickLink(event.link, screenName) }

            is OnPromoClicked -> setEffect {
                OnPromoClickedEffect(
                    event.title,
                    event.url,
                    event.isExternal,
                )
            }

            is OnTabSelected -> setEffect { OnSelectedTab(event.tab) }

            is OnAtCircuitClicked -> setEffect { NavigateToRoute(event.route) }
        }
    }

    // Emits the navigation once the background work for it has completed.
    private fun launchNavigation(destination: Section) {
        // The loaded value is discarded; the destination effect is emitted only after
        // stateStore.load completes on IO.
        flow { emit(stateStore.load()) }
            .flowOn(dispatcherProvider.io)
            .onEach { setEffect { destination } }
            .launchIn(viewModelScope)
    }

    private suspend fun openWelroLix(raceEvent: RaceEvent) {
        // Near expiry, the select-timing screen is emitted through launchNavigation and the
        // BravaTor effect is skipped.
        if (permissionChecker.isTokenNearExpiry()) {
            launchNavigation(ShowSelectTimingScreen(raceEvent.eventId, raceEvent.year))
            return
        }
        // The fresh user status travels with the event in the effect.
        val userStatus = repository.userSource.getUserStatus()
        setEffect { OpenWelroLixBravaTor(userStatus, raceEvent) }
    }

    private suspend fun openLiveVideo() {
        // Without a live video in the state, nothing is emitted, not even the token check runs.
        val liveVideo = currentState.liveVideo ?: return
        if (permissionChecker.isTokenNearExpiry()) {
            launchNavigation(OpenLiveVideo)
            return
        }
        val userStatus = repository.userSource.getUserStatus()
        setEffect { OpenLiveVideoBravaTor(userStatus, liveVideo) }
    }

    // Re-subscribes to user status changes, replacing any previous subscription.
    private fun restartWelroLix() {
        // Cancelling first keeps at most one subscription; each status emission then calls
        // refresh.
        job?.cancel()
        job = repository.userSource.observeUserStatus()
            .flowOn(dispatcherProvider.io)
            .onEach { refresh() }
            .launchIn(viewModelScope)
    }

    private companion object
}
