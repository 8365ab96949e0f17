/*
 * Drives the home favourites screen by building HomeScreenState from the base class's widget flows
 * and turning user actions into one-off effects through sendAction. Loading restarts whenever
 * refreshTrigger emits, while a separate job watches the SSO data store and announces when
 * at-circuit mode becomes active. Slimline bar taps are routed by linked content, live status and
 * what the event offers. Entitlement checks emit an effect directly when isTokenNearExpiry returns
 * true. refreshJob is shared by init, the loading actions and teardown, and observeUserState
 * cancels it before re-subscribing so only one watcher runs.
 */
package home.screen

import account.TokenSessionManager
import androidx.lifecycle.viewModelScope
import app.analytics.MyNewsAccountClicked
import app.common.AnalyticsProvider
import app.consent2.EmojiMetadataRepo
import app.consent2.MutableValueStore
import app.holder.ResourceHolder
import app.home.model.EventBarModel
import app.home.model.EventStatus
import app.list.BaseWidgetViewModel
import app.mvi.RefreshType
import app.nam.widget2.AutoUpdateNamInputData
import app.notifications.domain.TaggedWrapper
import app.orientation.mode.ErrorInfo
import settings.AtCircuitModeToggle
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.wrapper.Delegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserFavouritesViewModel(
    val dispatcherProvider: DispatcherProvider,
    store: MutableValueStore,
    val favouritesRepository: ResourceHolder,
    val resourceProvider: LokaliseResourcesHolder,
    val navigator: AnalyticsProvider,
    val userSession: TaggedWrapper,
    val configProvider: Delegate,
    val atCircuitModeUseCase: AtCircuitModeToggle,
    val featureToggles: EmojiMetadataRepo,
    val liveStatusChecker: TokenSessionManager
) : BaseWidgetViewModel<HomeScreenState, HomeAction>(dispatcherProvider, store) {

    /**
     * Handle on the user-state collection, replaced by each observeUserState call and cleared on
     * teardown or cancel-loading.
     */
    private var refreshJob: Job? = null

    init {
        // mapLatest cancels an in-progress startCollecting when refreshTrigger emits again, so
        // only the newest refresh keeps loading, and this work runs on the IO dispatcher.
        refreshTrigger.mapLatest { startCollecting() }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        // Starts the at-circuit watcher at construction; refreshJob is still null here, so nothing
        // is cancelled.
        observeUserState()
    }

    override val screenName: String = "home"

    /**
     * Stops loading and the user-state watcher, and nulls the handle so a later cancel is a no-op.
     */
    override fun onCleared() {
        cancelLoad()
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * Starts out loading with no widgets, so progress shows until buildState or buildErrorState
     * replaces this state.
     */
    override fun createInitialState(): HomeScreenState {
        return HomeScreenState(
            userResource = null,
            popupStatus = null,
            widgetDataList = emptyList(),
            error = null,
            isLoading = true
        )
    }

    /**
     * Maps each HomeAction to a load step or an effect, and the when has no else branch, so
     * unmatched actions do nothing.
     */
    override suspend fun handleAction(action: HomeAction) {
        when (action) {
            // The second error state sends the user to a follow link instead of retrying.
            FavouritesErrorState.secondError -> sendAction { LinkToFollow() }

            // First loading and first error both retry by calling startCollecting directly,
            // outside the refreshTrigger pipeline.
            FavouritesLoadingState.firstLoading, FavouritesErrorState.firstError -> startCollecting()

            is SlimlineBarClicked -> {
                // The status effect goes out before routing, so it fires on every bar tap.
                sendAction { OnSlimlineBarClick(action.event.status.value) }
                val link = action.event
                val content = link.linkedContent
                val hasWelroLix = link.hasWelroLix
                val hasLiveVideo = link.hasLiveVideo
                val status = link.status
                // Linked content wins; otherwise route by live state and what the event offers
                if (content != null) {
                    sendAction { OpenNewsArticle(link, content) }
                } else if (status.value == EventStatus.LIVE && !hasLiveVideo && hasWelroLix) {
                    // Live event with no video but WelroLix available: subscription info is
                    // checked first.
                    loadSubscriptionInfo()
                } else if (status.value == EventStatus.LIVE && !hasLiveVideo && !hasWelroLix) {
                    sendAction { OpenEvent(link.eventId) }
                } else if (status.value == EventStatus.LIVE && hasLiveVideo) {
                    // Live with video: the entitlement check decides what happens next.
                    checkCircuitModeAccess(link)
                } else {
                    // Any status other than LIVE with no linked content ends up here.
                    sendAction { OpenAtCircuit(link.eventId) }
                }
            }

            is ArticleTapped -> sendAction { ArticleClicked(action) }
            is VideoTapped -> sendAction { VideoClicked(action) }
            is OnFavouriteContentViewAllClicked -> sendAction {
                // Hands the view model itself to the effect together with the action.
                FavouriteContentViewAllClicked(this@UserFavouritesViewModel, action)
            }

            // Performs the same teardown as onCleared, but leaves the view model usable, because
            // secondLoading starts loading and the watcher again.
            FavouritesLoadingState.cancelLoading -> {
                cancelLoad()
                refreshJob?.cancel()
                refreshJob = null
            }

            FavouritesLoadingState.secondLoading -> {
                // Resets the base refresh state, reloads on the io dispatcher, then re-subscribes
                // the watcher, which cancels the old refreshJob first.
                super.refresh()
                viewModelScope.launch(dispatcherProvider.io) { startCollecting() }
                observeUserState()
            }

            is MyUpdatesViewAllTapped -> sendAction {
                OnMyUpdatesViewAllClicked(action.title, action.numDetailItems)
            }

            is OnMyAccount -> {
                // Tracks analytics once per tap, before navigating.
                navigator.track(MyNewsAccountClicked)
                sendAction { OpenMyAccount(action.profileUrl, action.title) }
            }

            is PromoClicked2 -> {
                sendAction { OnPromoClicked(action.title, action.url, action.isExternal) }
            }

            is AtCircuitModeEnabled -> {
                // Persists the mode before telling the UI it is active.
                atCircuitModeUseCase.setEnabled(true)
                sendAction { AtCircuitModeActivated() }
            }

            is VVPlayerCtaClicked -> {
                sendAction { OnVVPlayerCTAClicked(action.ctaData.url, action.ctaData.isDeeplink) }
            }

            is ViewAllMomentsClicked -> {
                // titleRes is forwarded as the effect's title.
                sendAction { OnViewAllMomentsClicked(action.titleRes, action.labels) }
            }

            is OnViewMoreMixContentClicked -> {
                sendAction { OnViewMoreNewsClicked(action.title, action.numDetailItems, action.playlistId) }
            }
        }
    }

    override fun getWidgetFlows(): List<CircuitWidget> {
        // Only one widget feeds this screen, and the appended empty list adds nothing.
        return listOf(AutoUpdateNamInputData()) + emptyList()
    }

    /**
     * An error stops loading and clears the widget list, while fields such as userResource and
     * popupStatus are kept.
     */
    override fun buildErrorState(error: ErrorInfo): HomeScreenState {
        return getState().copy(
            isLoading = false, error = error, widgetDataList = emptyList()
        )
    }

    override fun buildRefreshState(refresh: RefreshType): HomeScreenState {
        // Every refresh type shows loading and clears the old error, but keeps the current widgets
        // visible.
        return getState().copy(isLoading = true, error = null)
    }

    override fun buildState(
        newWidgetList: List<CircuitWidget>,
        error: ErrorInfo?
    ): HomeScreenState {
        // The error may be non-null alongside a non-empty widget list, so both are stored as
        // given.
        return getState().copy(
            isLoading = false, error = error, widgetDataList = newWidgetList
        )
    }

    private fun emitEffect(effect: FavouritesItemBase) {
        // Reads state on io and then sends the effect from a new coroutine, discarding the read
        // value, so the caller returns before the effect is sent.
        flow { emit(getState()) }
            .flowOn(dispatcherProvider.io)
            .onEach { sendAction { effect } }
            .launchIn(viewModelScope)
    }

    private suspend fun checkCircuitModeAccess(link: EventBarModel) {
        // When the token is near expiry, the live stream is opened directly; otherwise the SSO
        // user is fetched and sent with the bar in OnEntitlementStateChanged.
        val nearExpiry = liveStatusChecker.isTokenNearExpiry()
        if (nearExpiry) {
            emitEffect(OpenLiveStream(link.eventId, link.sessionId))
            return
        }
        val user = favouritesRepository.ssoRepository.getUser()
        sendAction { OnEntitlementStateChanged(user, link) }
    }

    private suspend fun loadSubscriptionInfo() {
        // When state has no popupStatus, the tap is dropped without any effect.
        val popupStatus = getState().popupStatus ?: return
        val nearExpiry = liveStatusChecker.isTokenNearExpiry()
        if (nearExpiry) {
            emitEffect(OpenWelroLixBravaTor)
            return
        }
        val user = favouritesRepository.ssoRepository.getUser()
        sendAction { OnEntitlementStateChanged(user, popupStatus) }
    }

    private fun observeUserState() {
        refreshJob?.cancel()
        // Re-subscribing replaces the previous job, and only true values emit the at-circuit
        // effect while false is ignored.
        refreshJob = favouritesRepository.ssoRepository.getDataStore()
            .flowOn(dispatcherProvider.io)
            .onEach { isActive: Boolean ->
                if (isActive) sendAction { PaywallInteraction.AtCircuitModeActive }
            }
            .launchIn(viewModelScope)
    }
}
