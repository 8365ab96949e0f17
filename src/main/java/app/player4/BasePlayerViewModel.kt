/*
 * Base view model for a landscape video player screen: subclasses supply three loaders, and this
 * class turns their results into LandscapeVideoPlayerScreenState or one-shot lazy actions.
 * observeUpdates loads the feed at start and again on each refreshTrigger emission. A Failure
 * carrying NoLocalData asks the RefreshScheduler to refresh instead of showing an error. Expand
 * and Refresh events start a repeating content reload held in job, which Collapse and onCleanup
 * cancel. A changed live option loads by token and navigates only when that load succeeds.
 */
package app.player4

import androidx.lifecycle.viewModelScope
import app.holder.ResourceHolder
import app.coroutines.CoroutineDependencies
import app.mvi.StateViewModel
import app.network2.DispatcherProvider
import app.onetrust.util.OtHelper
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.NoLocalData
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.video.player.IPAddressLimitation
import app.video.player.PlayableVideoData
import app.video.player.VideoPlayerBase
import app.video.player.VideoPlayerError
import app.video.player.VideoPlayerParcel
import app.video.player.VideoPlayerRetry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

abstract class BasePlayerViewModel(
    coroutineDependencies: CoroutineDependencies,
    otHelper: OtHelper,
    private val repository: RefreshScheduler,
    emojiMetadataRepo: ResourceHolder,
    protected val dispatchers: DispatcherProvider
) : StateViewModel<LandscapeVideoPlayerScreenState, ScreenEvent>() {

    /**
     * The running periodic reload from startPlaybackLoop, or null when none runs.
     */
    private var job: Job? = null

    abstract suspend fun loadContent(): Result<VideoPlayerBase>

    /**
     * The value inside this result is later cast to VideoPlayerBase without a check, so subclasses
     * must return that type on success.
     */
    abstract suspend fun loadFeed(): Result<*>

    /**
     * Called only from processSelection, with the url of a LiveOptionChanged event as the token.
     */
    abstract suspend fun loadByToken(token: String?): Result<VideoPlayerBase>

    override fun onCleanup() {
        job?.cancel()
        job = null
    }

    /**
     * Back goes through a lazy Close action while Close navigates at once. Expand and Refresh both
     * restart the loop, but only once data is PlayableVideoData; before that they do nothing.
     */
    override suspend fun handleAction(action: ScreenEvent) {
        when (action) {
            is ClickEvent.Back -> sendLazyAction { RegisteredAction.Close }
            is ClickEvent.Close -> {
                navigateBack()
            }
            is PlayerUiEvent.Expand -> {
                if (state.data is PlayableVideoData) {
                    startPlaybackLoop()
                }
            }
            is PlayerUiEvent.Collapse -> {
                // Collapse stops the periodic reload but leaves the current data and error in
                // state.
                if (job != null) {
                    job?.cancel()
                    job = null
                }
            }
            is LiveOptionChanged -> {
                processSelection(action.url, action.option)
            }
            is PlayerUiEvent.Refresh -> {
                if (state.data is PlayableVideoData) {
                    startPlaybackLoop()
                }
            }
        }
    }

    /**
     * The first onStart emits a value so the first load runs without waiting for a trigger.
     * mapLatest cancels a feed load still in progress when a new trigger arrives. flowOn moves
     * loading and handleFeedResult to the io dispatcher. The second onStart sits below flowOn, so
     * isLoading is set on the collecting scope before the first load. Each call adds another
     * collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeUpdates() {
        refreshTrigger
            .onStart { emit(Unit) }
            .mapLatest { handleFeedResult(loadFeed()) }
            .flowOn(dispatchers.io)
            .onStart { setScreenState { copy(isLoading = true) } }
            .launchIn(viewModelScope)
    }

    private fun handleFeedResult(result: Result<*>) {
        @Suppress("UNCHECKED_CAST")
        handleResult(result as Result<VideoPlayerBase>)
    }

    /**
     * Sets isLoading and only asks the scheduler to refresh; the emitted value is unused. In this
     * class, isLoading goes back to false only when a later handleResult branch clears it.
     */
    private fun requestRefresh() {
        flow {
            repository.refresh(true)
            emit(Unit)
        }.flowOn(dispatchers.io)
            .onStart { setScreenState { copy(isLoading = true) } }
            .launchIn(viewModelScope)
    }

    /**
     * Failure with NoLocalData leads to a refresh request; any other Failure shows the error and
     * drops the data. On Success, a VideoPlayerError goes through toScreenState and a
     * VideoPlayerRetry replaces data while clearing the error.
     */
    private fun handleResult(result: Result<VideoPlayerBase>) {
        when (result) {
            is Failure -> {
                if (result.error is NoLocalData) {
                    requestRefresh()
                } else {
                    setScreenState {
                        copy(
                            isLoading = false,
                            error = result.error,
                            data = null,
                        )
                    }
                }
            }
            is Success -> {
                val rhsValue = result.value
                when (rhsValue) {
                    is VideoPlayerError -> {
                        setScreenState { toScreenState(rhsValue.error) }
                    }
                    is VideoPlayerRetry -> {
                        setScreenState {
                            state.copy(
                                isLoading = false,
                                error = null,
                                data = rhsValue.data,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the content whenever the screen is neither loading nor showing an error,
     * repeating every five minutes.
     */
    private fun startPlaybackLoop() {
        // Cancelling first keeps at most one loop running when Expand or Refresh arrives again.
        job?.cancel()
        job = flow<Unit> {
            delay(0L)
            while (true) {
                // Skipping while an error is set keeps an error screen from being overwritten, but
                // the loop keeps waking. For example, if error is non-null at one tick, the next
                // attempt comes 300 000 ms later.
                if (!state.isLoading && state.error == null) {
                    handleResult(loadContent())
                }
                emit(Unit)
                delay(300_000L)
            }
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Loads the content for the selected token and navigates to the player when it succeeds.
     */
    private suspend fun processSelection(token: String?, source: PlaybackOption) {
        val result = loadByToken(token)
        when (result) {
            is Failure -> Unit
            is Success -> {
                val value = result.value
                when (value) {
                    is VideoPlayerError -> Unit
                    is VideoPlayerRetry -> sendLazyAction { NavigationEvent.Player(value, source) }
                }
            }
        }
    }

    private fun toScreenState(error: VideoPlayerParcel): LandscapeVideoPlayerScreenState {
        // An IP address limit becomes lasting state with the address and a non-null error, which
        // also makes the playback loop skip further loads.
        if (error is IPAddressLimitation) {
            return state.copy(
                isLoading = false,
                error = ModeHolder.Default,
                ipAddressErrorValue = error.address,
                data = null
            )
        }
        // Other errors go out once as a lazy action, so data and error in state stay as they were.
        sendLazyAction { ErrorLazyAction(error) }
        // Only update loading here, any thing else is sent as lazy action
        return state.copy(isLoading = false)
    }

    private companion object
}
