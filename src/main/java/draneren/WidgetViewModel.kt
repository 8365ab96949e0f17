/*
 * Drives a widget tab screen: handles HubPayload intents, keeps a DraneRenTabScreenState and turns
 * taps into one-shot effects. Most click intents are copied field by field into a matching effect
 * through sendEffect, while CollectorScope values start, stop or reload content. loadContent
 * collects the auth source's collectors on IO and hands each emission to fetchWidgets;
 * onWidgetsLoaded, onLoadError and onRefresh supply the states the base class asks for.
 * observeState watches sharedState to emit player-switch and video start/end effects, and
 * handleLoginStatus switches the player on login changes, refreshing the session first when it is
 * invalid.
 */
package draneren

import account.TokenSessionManager
import androidx.lifecycle.viewModelScope
import app.consent2.CompositeHelper
import app.consent2.EmojiMetadataRepo
import app.consent2.MutableValueStore
import app.holder.ResourceHolder
import app.holder2.TaggedHolder
import app.list.BaseWidgetViewModel
import app.listing.ui.SwitchingAction
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.wrapper.Delegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * Subclasses must supply initialStateFlag, which fills the positional third argument of the
 * initial state.
 */
internal abstract class WidgetViewModel(
    val dispatchers: DispatcherProvider,
    liveBroadcastEngine: MutableValueStore,
    internal val sessionRepository: TaggedHolder,
    internal val authSource: ResourceHolder,
    internal val analyticsTracker: EmojiMetadataRepo,
    internal val loginChecker: TokenSessionManager,
    internal val navigator: Delegate,
    internal val userTracker: CompositeHelper
) : BaseWidgetViewModel<HubPayload, DraneRenTabScreenState>(dispatchers, liveBroadcastEngine) {

    /**
     * Job of the current loadContent collection; replaced on each load and nulled by
     * cancelRefreshJob.
     */
    private var refreshJob: Job? = null

    /**
     * Starts loading with no error, user, live video or widgets.
     */
    override fun createInitialState(): DraneRenTabScreenState {
        return DraneRenTabScreenState(
            isLoading = true,
            error = null,
            initialStateFlag(),
            currentUser = null,
            liveVideoInfo = null,
            widgetDataList = emptyList()
        )
    }

    /**
     * CollectorScope entries are matched by equality, all other intents by type.
     */
    override suspend fun handleAction(intent: HubPayload) {
        when (intent) {
            CollectorScope.STATUS_OFFLINE -> startCollecting()
            is VideoClick -> sendEffect { OnVideoClicked(intent.videoId, intent.type) }
            is ViewAllClick -> sendEffect { OnViewAllClicked(intent.title, intent.numberOfDetails, intent.type) }
            is CollectionClick -> sendEffect { CollectionClicked(intent.playlistId, intent.title, intent.defaultDetailItems) }
            is ViewAllCollectionClick -> sendEffect {
                // The intent's showingPro value fills the effect's allVideosCollection flag.
                OnViewAllCollectionClicked(
                    intent.title,
                    intent.numberOfDetails,
                    intent.childNumberOfDetails,
                    intent.type,
                    intent.showingPro
                )
            }
            is GpClick ->             sendEffect { GpIntent(intent.gpUiModel, intent.widgetDataSize, intent.videoUiModel) }
            is ViewAllGpClick -> sendEffect {
                OnViewAllGpClick(
                    intent.title,
                    intent.numberOfDetails,
                    intent.numberOfChildDetails,
                    intent.numberOfChildRail,
                    intent.childShowMore,
                    intent.type
                )
            }
            is RetryClick -> sendEffect { DraneRenPageRetryClicked(null) }
            is VideoStateChange -> sessionRepository.updateVideoState(intent.isPlaying)
            is LoginStatusChange -> handleLoginStatus(intent.loggedIn)
            is ArchiveYearClick -> sendEffect {
                ArchiveYearClicked(
                    intent.numberOfDetails,
                    intent.numberOfChildDetails,
                    intent.numberOfChildRail,
                    intent.title,
                    intent.year,
                    intent.childShowMore
                )
            }
            is PersonalisedVideoClick -> {
                // The video id is recorded as a string with userTracker before the click effect is
                // sent.
                userTracker.loadSsoDetails(intent.videoId.toString())
                sendEffect {
                    PersonalisedVideoClicked(intent.videoId, intent.type)
                }
            }
            is VvPlayerCtaClick -> sendEffect { OnVVPlayerCTAClicked(intent.url, intent.isDeeplink) }
            is ViewAllMomentsDataClicked -> sendEffect { OnViewAllMomentsDataClicked(intent.data) }
            is PromoClick -> sendEffect { PromoBannerClicked(intent.deepLinkUrl) }
            // Cancels both the base load and this class's content collection, so neither keeps
            // updating state.
            CollectorScope.STOP -> {
                cancelLoad()
                cancelRefreshJob()
            }
            // The base refresh runs first, then collection restarts; loadContent cancels any
            // earlier job itself.
            CollectorScope.REFRESH -> {
                super.refresh()
                loadContent()
            }
        }
    }

    /**
     * Null-safe cancel and reset, so a second call does nothing.
     */
    override fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * Clears the widget list instead of keeping stale widgets, and ends loading.
     */
    override fun onLoadError(error: ErrorInfo): DraneRenTabScreenState {
        return currentState.copy(isLoading = false, error = error, widgetDataList = emptyList())
    }

    /**
     * Keeps the current widgets while showing loading and dropping the old error.
     */
    override fun onRefresh(refresh: RefreshState): DraneRenTabScreenState {
        return currentState.copy(isLoading = true, error = null)
    }

    /**
     * The error may be non-null alongside the new list; both are stored together.
     */
    override fun onWidgetsLoaded(newWidgetList: List<Any>, error: ErrorInfo?): DraneRenTabScreenState {
        return currentState.copy(isLoading = false, error = error, widgetDataList = newWidgetList)
    }

    abstract fun initialStateFlag(): Boolean

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeState() {
        sharedState
            .onEach { state ->
                state.liveVideoInfo?.let { liveVideoInfo ->
                    if (!loginChecker.isSessionInvalid() && liveVideoInfo.shouldShowVVPlayer) {
                        // Sent with false as the third argument, unlike handleLoginStatus, which
                        // passes loggedIn.
                        val user = authSource.subscribeWithCallback().loadLatest()
                        sendEffect { SwitchingAction(liveVideoInfo, user, false) }
                    }
                }
            }
            .mapLatest { state ->
                sendEffect {
                    // Example: isPlaying true with videoId 42 emits VideoStartIntent(42); false
                    // emits VideoEndIntent whatever the id.
                    if (state.isPlaying) VideoStartIntent(state.videoId)
                    else VideoEndIntent()
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Does nothing when no live video info is loaded yet.
     */
    suspend fun handleLoginStatus(loggedIn: Boolean) {
        val liveVideoInfo = currentState.liveVideoInfo
            ?: return
        // Invalid session: the refresh runs on IO in a launched flow and SessionExpiredIntent is
        // sent once it returns; this function does not wait, and no SwitchingAction is sent on
        // this path.
        if (loginChecker.isSessionInvalid()) {
            flow { emit(loginChecker.refreshSession()) }
                .flowOn(Dispatchers.IO)
                .onEach { sendEffect { SessionExpiredIntent(loggedIn) } }
                .launchIn(viewModelScope)
        } else {
            // Valid session: switches the player with the latest user and the new login state.
            val user = authSource.subscribeWithCallback().loadLatest()
            sendEffect { SwitchingAction(liveVideoInfo, user, loggedIn) }
        }
    }

    fun loadContent() {
        // Cancels the previous collection first, so repeated calls do not stack collectors feeding
        // fetchWidgets.
        refreshJob?.cancel()
        // Each emission of allCollectors goes to fetchWidgets, with the upstream moved to IO.
        refreshJob = authSource.subscribeWithCallback().allCollectors
            .flowOn(Dispatchers.IO)
            .onEach { data ->
                fetchWidgets(data)
            }
            .launchIn(viewModelScope)
    }

}
