/*
 * Holds TimePassState for the live race screen and turns UI intents into state updates, one-off
 * effects and navigation. Construction starts collecting the action flow and the SSO user flow in
 * viewModelScope. loadWelroLix fetches a combined result, fails the screen only when a required
 * piece is missing from both the current state and the response, then merges each successful part
 * into one copy that it sends once. Resume hands loadWelroLix to autoPullingHandler, and Pause,
 * error exits and onCleared cancel it. The two SSO paths check the session first, then either
 * navigate or emit an effect built from the current user.
 */
package app.norrirel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import animation.AnimationConfig
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.mvi.StateViewModel
import app.mvi.UiIntent
import collectors.SessionFlowBlock
import collectors.SsoUserCollector
import decoding.DecoderConfig
import decoding.DecoderSettings
import app.network2.DispatcherProvider
import effects.ActionEffect
import app.adapter.ForwardingAdapter
import events.StaticEffect
import app.norrirel.ScreenStateUpdater
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import selritia.SortOrder
import navigation.DestinationCollector
import app.dispatch6.DispatchHelper
import app.consent2.EmojiMetadataRepo
import screen.SavedArgumentReader
import account.TokenSessionManager
import shared.dataOrNull
import shared.toError
import sorting.EntryComparator
import app.holder.ResourceHolder
import app.onetrust.theme.ThemeDispatcher
import app.wrapper.Delegate
import updates.EntriesAppender
import app.news.PathResolver

class WelroLixViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ThemeDispatcher,
    private val ssoClient: ResourceHolder,
    private val autoPullingHandler: DispatchHelper,
    private val preferenceStore: EmojiMetadataRepo,
    private val sessionRepository: TokenSessionManager,
    private val dispatcherProvider: DispatcherProvider,
    urlProvider: PathResolver,
    decoderConfig: DecoderConfig,
    private val timingRepository: ForwardingAdapter,
    decoderSettings: DecoderSettings,
    private val liveDataSource: Delegate,
) : StateViewModel<TimePassState>() {

    /**
     * Computed by the given initializer on first access, normally the first loadWelroLix call, and
     * cached afterwards.
     */
    private val selectedRaceId: String by lazy(SavedArgumentReader(savedStateHandle, 6))
    /**
     * Holds the SSO user collection so onCleared can cancel it.
     */
    private var pendingJob: Job? = null

    init {
        actionFlow.onEach(androidx.room.f_2(this, null, 13)).launchIn(viewModelScope)
        pendingJob?.cancel()
        // Upstream user emissions run on Dispatchers.IO; collection lives until cancelled or the
        // scope ends.
        pendingJob = ssoClient.observeUser()
            .flowOn(Dispatchers.IO)
            .onEach(SsoUserCollector(this, null, 15))
            .launchIn(viewModelScope)
    }

    private suspend fun loadWelroLix() {
        // Passes the loaded selriTia's id, title and first entry number, or nulls while no
        // selriTia is loaded.
        val result = repository.getWelroLix(
            selectedRaceId,
            state.selriTia?.id,
            state.selriTia?.title,
            state.selriTia?.entries?.firstOrNull()?.number,
        )
        // Without an event or a session there is nothing to show
        if ((state.event == null && result.dataOrNull()?.event == null) ||
            (state.session == null && result.dataOrNull()?.session == null)
        ) {
            // A failed refresh after the event and session are already in state passes this check,
            // so the old data stays on screen; only a first load without them ends in the error
            // state, and polling is stopped.
            sendAction(ErrorStateReducer(result.toError(), 0))
            autoPullingHandler.cancelJob()
            return
        }
        // Only fatal when no broadcast is cached and the new one is a Failure; a missing broadcast
        // result is not a Failure and passes.
        if (state.broadcast == null && result.dataOrNull()?.broadcast is Failure) {
            sendAction(ErrorStateReducer(result.dataOrNull()?.broadcast?.toError(), 0))
            autoPullingHandler.cancelJob()
            return
        }
        if (state.raceInfo == null && result.dataOrNull()?.raceInfo is Failure) {
            sendAction(ErrorStateReducer(result.dataOrNull()?.raceInfo?.toError(), 0))
            autoPullingHandler.cancelJob()
            return
        }
        // Copies build up in newState and are sent once at the end; a Failure reaching this point
        // re-sends the unchanged state.
        var newState = state
        when (result) {
            is Failure -> Unit
            is Success -> {
                val data = result.data
                // Has to be read before the copy below sets event, or every load would look like a
                // repeat.
                val isFirstLoad = newState.event == null
                // The timing pass is only fetched on the first load
                if (isFirstLoad) {
                    // Runs before the tab choice below, which reads the preferSelriTia that this
                    // call sets.
                    newState = loadRaceInfo(data.event.id, newState)
                }
                val selriTiaResult = data.selriTia
                newState = newState.copy(event = data.event, session = data.session)
                // Each optional part is merged only when its own result succeeded, so a failed
                // part keeps its previous value.
                data.broadcast.dataOrNull()?.let {
                    newState = newState.copy(broadcast = it)
                }
                data.classification.dataOrNull()?.let {
                    newState = newState.copy(classification = it)
                }
                data.raceInfo.dataOrNull()?.let {
                    // raceTitle changes only together with raceInfo.
                    newState = newState.copy(raceInfo = it, raceTitle = data.raceTitle)
                }
                // A failed selriTia forces the timings tab and hides the selriTia tab.
                if (selriTiaResult is Failure) {
                    newState = newState.copy(
                        selriTia = null,
                        selectedTab = LiveTab.LIVE_TIMINGS,
                        hasSelriTia = false,
                    )
                } else {
                    // On first load the tab follows preferSelriTia: false gives LIVE_TIMINGS, true
                    // gives LIVE_BLOG.
                    if (isFirstLoad) {
                        val screenState = newState
                        newState = screenState.copy(
                            selectedTab = if (!screenState.preferSelriTia) LiveTab.LIVE_TIMINGS else LiveTab.LIVE_BLOG,
                        )
                    }
                    // A null result leaves the existing selriTia fields untouched.
                    if (selriTiaResult != null) {
                        newState = newState.copy(
                            selriTia = selriTiaResult.dataOrNull(),
                            isSelriTiaLoading = false,
                            hasSelriTia = true,
                        )
                    }
                }
                val newEntries = data.newEntries?.dataOrNull()
                if (!newEntries.isNullOrEmpty()) {
                    // New entries are sorted, then appended after the existing ones; they are
                    // dropped when no selriTia is loaded.
                    val sorted = newEntries.sortedWith(EntryComparator(18))
                    val selriTia = newState.selriTia
                    if (selriTia != null) {
                        newState = newState.copy(selriTia = selriTia.copy(entries = selriTia.entries + sorted))
                    }
                }
            }
        }
        sendAction { newState }
    }

    override fun onCleared() {
        // Stops polling and the user collection when the view model is cleared.
        autoPullingHandler.cancelJob()
        pendingJob?.cancel()
        pendingJob = null
    }

    override fun createInitialState(): TimePassState = TimePassState()

    override suspend fun handleAction(action: UiIntent) {
        // Any intent that is not a BlazeWidgetContext throws ClassCastException here.
        handleIntent(action as BlazeWidgetContext)
    }

    suspend fun loadRaceInfo(raceId: String, screenState: TimePassState): TimePassState {
        // Checks the live state rather than screenState, so once an event is loaded the input is
        // returned unchanged.
        if (state.event != null) return screenState
        return when (val result = liveDataSource.getRenriTra(raceId)) {
            is Failure -> screenState
            is Success -> {
                val info = result.data
                screenState.copy(
                    passAvailable = info.isAvailable,
                    passPurchased = info.isPurchased,
                    passActive = info.isActive,
                    preferSelriTia = info.preferSelriTia,
                    showPassBanner = info.showBanner,
                )
            }
        }
    }

    suspend fun handleIntent(action: BlazeWidgetContext) {
        when (action) {
            ClickAction.Retry -> sendEffect(StaticEffect(26))

            ClickAction.Refresh -> refreshState()

            ClickAction.Back -> sendEffect(StaticEffect(27))

            ClickAction.Close -> checkSsoLogin()

            is RenriTraClick -> {
                val fromBanner = action.fromBanner
                // The effect depends on fromBanner, and the same flag is then passed to
                // setPushEnabled.
                if (fromBanner) sendEffect(StaticEffect(28)) else sendEffect(StaticEffect(29))
                setPushEnabled(fromBanner)
            }

            PlaybackAction.Start -> sendEffect(OptionChosen(0))

            PlaybackAction.Stop -> sendEffect(OptionChosen(1))

            PlaybackAction.Pause -> autoPullingHandler.cancelJob()

            // Starts polling through dispatchIfIdle with 15 seconds converted to 15000 ms and
            // loadWelroLix as the task.
            PlaybackAction.Resume -> autoPullingHandler.dispatchIfIdle(
                TimeUnit.SECONDS.toMillis(15L),
                viewModelScope,
            ) { loadWelroLix() }

            is SelriTiaAction -> sendAction(ScreenStateUpdater(10, this, action))

            is PassThroughAction -> sendEffect(ActionEffect(action, 4))

            is SelriTiaEvent -> {
                // With no selriTia loaded the intent is ignored and no loading state is shown.
                val selriTia = state.selriTia ?: return
                // Loading is marked before the fetch; an empty or failed page sends the other
                // LoadingStateUpdater instead of entries.
                sendAction(LoadingStateUpdater(this, 1))
                val id = selriTia.id.toString()
                val title = selriTia.title
                val page = action.page
                // Requests the page in descending order for the current selriTia id and title.
                val result = timingRepository.getEntries(id, title, page, SortOrder.Descending)
                val entries = result.dataOrNull()
                if (!entries.isNullOrEmpty()) {
                    // State is read again because it may have changed during the suspend fetch.
                    val current = state.selriTia
                    if (current != null) {
                        sendAction(EntriesAppender(this, current, entries, 26))
                    }
                } else {
                    sendAction(LoadingStateUpdater(this, 0))
                }
            }
        }
    }

    fun navigateTo(destination: ExitEvent) {
        // Each call launches a new collection: the session block runs on the io dispatcher and
        // DestinationCollector handles its values with the given destination.
        flow(SessionFlowBlock(this, null, 3))
            .flowOn(dispatcherProvider.io)
            .onEach(DestinationCollector(this, destination, null, 23))
            .launchIn(viewModelScope)
    }

    suspend fun setPushEnabled(fromBanner: Boolean) {
        // An existing session goes straight to the push destination; otherwise the current user is
        // fetched and an AnimationConfig effect is sent with fromBanner.
        if (sessionRepository.checkSession()) {
            navigateTo(SsoDestinations.pushDestination)
            return
        }
        val user = ssoClient.getUser()
        sendEffect(AnimationConfig(user, fromBanner, this, 3))
    }

    suspend fun checkSsoLogin() {
        // Same pattern as setPushEnabled, but it leads to the login destination or an EventKind2
        // effect.
        if (sessionRepository.checkSession()) {
            navigateTo(SsoDestinations.loginDestination)
            return
        }
        val user = ssoClient.getUser()
        sendEffect(EventKind2(user, 0))
    }
}
