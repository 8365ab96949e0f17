/*
 * Embeds a videos player inside a host-supplied ViewGroup, and offers a static step that fetches,
 * and optionally prefetches, a container's videos ahead of display. prepareVideos runs
 * internalPrepareVideos on an IO dispatcher. There, a companion-wide flag and a conflated channel
 * let one caller fetch while the others wait for its signal. startPlaying must run on the main
 * thread and defers until the container attaches. It then resolves the lifecycle and ViewModel
 * store owners from the view tree, registers an observer and launches the suspend load that builds
 * the VideosPlayerView. dismissPlayer cancels that pending work, closes or removes the player,
 * clears the view and drops the broadcast receiver.
 */
package com.ixsafen.fenrinex.features.videos.container

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.EventExitTrigger
import com.ixsafen.fenrinex.analytics.enums.EventStartTrigger
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.ProfileEvent
import com.ixsafen.fenrinex.data_source.isValid
import com.ixsafen.fenrinex.data_source.getInvalidDataSourceTypeErrorMessage
import com.ixsafen.fenrinex.data_source.validateDataSourceType
import com.ixsafen.fenrinex.delegates.BlazePlayerInContainerDelegate
import com.ixsafen.fenrinex.extentions.blazeDeepCopy
import com.ixsafen.fenrinex.extentions.dispatchOnIO
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import com.ixsafen.fenrinex.extentions.runOnAttach
import com.ixsafen.fenrinex.features.videos.models.args.VideosArguments
import com.ixsafen.fenrinex.features.videos.models.ui.ContainerCachedEvent
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.models.ui.toBlazeVideoDataModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import com.ixsafen.fenrinex.features.videos.repos.VideosRepository
import com.ixsafen.fenrinex.players.PlayerInContainerBroadcastReceiver
import app.player.PlayerSources
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.players.models.PlayerSourceConfig
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerConfig
import com.ixsafen.fenrinex.players.PlayerInContainerBroadcastReceiver.PlayerInContainerBroadcaster
import com.ixsafen.fenrinex.shared.results.ContainerPlaybackFailedError
import android.view.ViewGroup.LayoutParams
import com.ixsafen.fenrinex.players.ui.PlayerScreen
import com.ixsafen.fenrinex.prefetch.Prefetcher
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.exceptions.BlazeException
import com.ixsafen.fenrinex.shared.exceptions.PrepareVideosException
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import com.ixsafen.fenrinex.shared.results.ErrorReason
import com.ixsafen.fenrinex.shared.services.DefaultPlayerStyles
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import com.ixsafen.fenrinex.utils.models.ActionCancellable
import com.ixsafen.fenrinex.utils.models.Cancellable
import com.ixsafen.fenrinex.utils.models.internal_response.Error
import com.ixsafen.fenrinex.utils.models.internal_response.InternalResponse
import com.ixsafen.fenrinex.utils.models.internal_response.SuccessWithContent

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * BlazeVideosPlayerContainer used to place videos player anywhere in your application
 *
 * @param containerId Unique container identifier
 * @param containerView view that will be used as the videos player container view
 * @param dataSource Specify the profile key to associate with this container
 * @param videosPlayerStyle videos player styling configuration
 * @param videosAdsConfigType videos player ads configuration type
 */
@Keep
public class BlazeVideosPlayerContainer @Keep @JvmOverloads constructor(
    internal val containerView: ViewGroup,
    internal val dataSource: BlazeDataSourceType,
    internal val playerInContainerDelegate: BlazePlayerInContainerDelegate,
    internal val shouldOrderVideosByReadStatus: Boolean = true,
    internal val cachePolicyLevel: BlazeCachingLevel = FenriNex.cachingLevel,
    internal val containerId: String = dataSource.stringRepresentation + System.currentTimeMillis(),
    private val videosPlayerStyle: BlazeVideosPlayerStyle = DefaultPlayerStyles.videosPlayerStyle,
    private val videosAdsConfigType: BlazeVideosAdsConfigType = BlazeVideosAdsConfigType.FIRST_AVAILABLE_ADS_CONFIG,
) {

    /**
     * Companion state is shared by every container in the process, so preparing one container
     * gates preparing and waiting in all the others.
     */
    @Keep
    public companion object {
        /**
         * Set to true by the first caller of internalPrepareVideos that wins compareAndSet. Only
         * the catch block there sets it back to false, so later calls take the waiting path.
         */
        internal val areVideosCurrentlyPrepared = AtomicBoolean(false)
        /**
         * CONFLATED keeps at most one pending Unit, so repeated trySend calls collapse into a
         * single signal that a waiter consumes and re-sends.
         */
        internal val preparationCompletionChannel =
            Channel<Unit>(capacity = Channel.CONFLATED)

        /**
         * Allows user to prepare the container videos, -
         * pre-fetch data and videos before displaying the container
         *
         * @param containerId Unique container identifier
         * @param dataSource Specify the profile key to associate with this container
         * @param shouldOrderVideosByReadStatus force new videos order if already loaded
         * @param cachePolicyLevel prefetching videos cache behavior
         * @param completion a callback to complete this task with or without error
         */
        @Throws(PrepareVideosException::class)
        @Keep
        @JvmOverloads
        public fun prepareVideos(
            containerId: String,
            dataSource: BlazeDataSourceType,
            cachePolicyLevel: BlazeCachingLevel = FenriNex.cachingLevel,
            shouldOrderVideosByReadStatus: Boolean = true,
            completion: (BlazeResult<*>) -> Unit = {},
        ) {
            // An invalid source is reported through completion on the main thread, and no IO work
            // is started.
            if (!dataSource.isValid()) {
                FenriNex.dispatchOnMain {
                    completion(
                        BlazeResult.Error(
                            domain = ErrorDomain.CONTAINER,
                            reason = ErrorReason.INVALID_DATA_SOURCE_TYPE_PROVIDED,
                            message = dataSource.getInvalidDataSourceTypeErrorMessage(),
                        ),
                    )
                }
                return
            }
            // The fetch and any prefetch run off the main thread; withContext below switches back
            // so that completion is invoked on Main.
            FenriNex.dispatchOnIO {
                internalPrepareVideos(
                    containerId = containerId,
                    dataSource = dataSource,
                    shouldPrefetchBeforePlaying = true,
                    cachePolicyLevel = cachePolicyLevel,
                    shouldOrderVideosByReadStatus = shouldOrderVideosByReadStatus,
                ).also {
                    withContext(Dispatchers.Main) {
                        completion(it)
                    }
                }
            }
        }

        private suspend fun fetchVideos(
            containerId: String,
            dataSource: BlazeDataSourceType,
            shouldOrderVideosByReadStatus: Boolean,
        ): InternalResponse<List<VideoModel>> {
            val repo = VideosRepository
            val containerCachedEvent =
                try {
                    VideosRepository.containerCachedEvents[containerId]
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                    null
                }
            // True unless the cached event equals this exact source, ordering flag and id. For
            // example, a cache made with ordering true and a call with ordering false yields true
            // and skips the cached list. A null cached event also yields true.
            val forcePrefetchingVideos =
                containerCachedEvent != ContainerCachedEvent(
                    dataSource,
                    shouldOrderVideosByReadStatus,
                    containerId,
                )
            if (!forcePrefetchingVideos) {
                // The cached videos are used only when non-empty; an empty cache falls through to
                // the repository fetch.
                val containerCachedVideos = repo.getCachedVideos(containerId)
                if (containerCachedVideos.isNotEmpty()) {
                    return SuccessWithContent(containerCachedVideos)
                }
            }
            return repo.getVideos(
                dataSource,
                containerId,
                containerId,
                shouldOrderVideosByReadStatus = shouldOrderVideosByReadStatus,
            )
        }

        /**
         * Returns Success with the fetched list, or an Error. shouldPrefetchBeforePlaying decides
         * whether the videos are handed to Prefetcher at the given cache level. Any throwable from
         * the inner steps, including from the waiting path, resets the shared flag and is returned
         * as CONTENT_PREPARATION_FAILED.
         */
        private suspend fun internalPrepareVideos(
            containerId: String,
            dataSource: BlazeDataSourceType,
            cachePolicyLevel: BlazeCachingLevel,
            shouldOrderVideosByReadStatus: Boolean,
            shouldPrefetchBeforePlaying: Boolean,
        ): BlazeResult<List<VideoModel>> {
            try {
                try {
                    // A source rejected for the CONTAINER profile event returns before the shared
                    // flag is touched, so it never holds up other callers.
                    dataSource.validateDataSourceType(ProfileEvent.CONTAINER)
                } catch (e: Throwable) {
                    return BlazeResult.Error(
                        domain = ErrorDomain.CONTAINER,
                        reason = ErrorReason.INVALID_DATA_SOURCE_TYPE_PROVIDED,
                        message = e.message,
                    )
                }

                // Only the caller that flips the flag from false to true fetches here. Every other
                // caller goes to the waiting block below, and so does this one if the response is
                // neither SuccessWithContent nor Error.
                if (areVideosCurrentlyPrepared.compareAndSet(false, true)) {
                    val videosResponse =
                        fetchVideos(
                            containerId = containerId,
                            dataSource = dataSource,
                            shouldOrderVideosByReadStatus = shouldOrderVideosByReadStatus,
                        )
                    if (videosResponse is SuccessWithContent) {
                        val videos = videosResponse.data
                        // Prefetching is skipped for an empty list or when the caller wants only
                        // the data, but the gate is still opened below.
                        if (videos.isNotEmpty() && shouldPrefetchBeforePlaying) {
                            Prefetcher().prefetch(videos.toBlazeVideoDataModel(), cachePolicyLevel)
                        }

                        // Open gate to reload content when container will be shown again
                        preparationCompletionChannel.trySend(Unit)
                        return BlazeResult.Success(videos)
                    } else if (videosResponse is Error) {
                        // Open gate to reload content when container will be shown again
                        preparationCompletionChannel.trySend(Unit)
                        // Fetch failures also open the gate, so waiters are released and then call
                        // fetchVideos themselves.
                        return BlazeResult.Error(
                            domain = ErrorDomain.CONTAINER,
                            reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER,
                            message = videosResponse.errorMessage(),
                        )
                    }
                }

                // Blocks the current thread until a signal arrives, then calls fetchVideos with
                // this caller's own arguments. Whether that call reuses the cache depends on
                // whether the cached event matches those arguments.
                return runBlocking {
                    // We are now waiting for the preparation to be completed
                    preparationCompletionChannel.receive()
                    // Pass the signal on so the next waiting or later caller is released as well
                    preparationCompletionChannel.trySend(Unit)
                    val videosResponse =
                        fetchVideos(
                            containerId = containerId,
                            dataSource = dataSource,
                            shouldOrderVideosByReadStatus = shouldOrderVideosByReadStatus,
                        )
                    if (videosResponse is SuccessWithContent) {
                        BlazeResult.Success(videosResponse.data)
                    } else {
                        // Any non-success response maps to an Error; a response that is not an
                        // Error leaves the message null.
                        BlazeResult.Error(
                            domain = ErrorDomain.CONTAINER,
                            reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER,
                            message = (videosResponse as? Error)?.errorMessage(),
                        )
                    }
                }
            } catch (e: Throwable) {
                // Resetting the flag lets a later call take the fetching path again after a
                // failure here.
                areVideosCurrentlyPrepared.set(false)
                return BlazeResult.Error(
                    domain = ErrorDomain.CONTAINER,
                    reason = ErrorReason.CONTENT_PREPARATION_FAILED,
                    message = e.message,
                )
            }
        }
    }

    /**
     * Job for the load launched in startPlayingAfterAttach; clearAllCurrentAsyncTasks cancels it.
     */
    private var startPlayingJob: Job? = null
    /**
     * The observer currently added to the owner's lifecycle, kept so that a repeated start can
     * remove it before adding a new one.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * Handle for the action waiting on the container's attachment, set by startPlaying.
     */
    private var doOnAttachCancellable: Cancellable? = null

    /**
     * The container id doubles as the broadcaster id, so the receiver, PlayerScreen and the player
     * registration all use one key.
     */
    private val broadcasterId: String
        get() = containerId

    /**
     * Created on first registration. The same instance is reused for every register and unregister
     * call, because LocalBroadcastManager needs the registered instance to unregister it.
     */
    private val playerInContainerBroadcast: BroadcastReceiver by lazy {
        PlayerInContainerBroadcastReceiver(
            broadcasterId,
            playerInContainerDelegate,
            ErrorDomain.CONTAINER,
        )
    }

    /**
     * Videos player interface
     */
    internal var videosPlayerView: VideosPlayerView? = null

    /**
     * Listens on the app-local broadcast manager for intents whose action is the string
     * player_broadcast.
     */
    internal fun registerBroadcastReceivers(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(
                playerInContainerBroadcast,
                IntentFilter("player_broadcast"),
            )
    }

    /**
     * Pairs with registerBroadcastReceivers; it is called from dismissPlayer and before each new
     * registration.
     */
    internal fun unregisterBroadcastReceivers(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(playerInContainerBroadcast)
    }

    private var playerStyle: BlazeVideosPlayerStyle = videosPlayerStyle.blazeDeepCopy()

    /**
     * [VideosArguments] initialized with the container's values
     */
    internal val videosArgs: VideosArguments =
        VideosArguments(
            playerStyle = playerStyle,
            broadcasterId = containerId,
            entryId = containerId,
            dataSource = dataSource.stringRepresentation,
            entryPointId = null,
            startTrigger = EventStartTrigger.ENTRYPOINT,
            adsConfigType = videosAdsConfigType,
            cachingLevel = cachePolicyLevel,
            isInContainer = true,
            shouldOrderVideosByReadStatus = shouldOrderVideosByReadStatus,
        )

    /**
     * Dismiss videos player if any is shown
     */
    @Keep
    public fun dismissPlayer() {
        // Any throwable is routed to the global catcher, so dismissal does not throw to the
        // caller.
        try {
            // Cancelling first stops a pending attach action or load from adding a player after
            // this dismissal.
            clearAllCurrentAsyncTasks()
            // Close any existing player
            videosPlayerView?.closePlayer(EventExitTrigger.APP_CLOSE)
                ?: run {
                    // Handle removal from a detached container or a container that is currently playing in a detached -
                    // bottom - sheet
                    if (containerView.isAttachedToWindow) {
                        // The player is removed under broadcasterId, the key addPlayer used,
                        // through the store owner found from the view tree.
                        containerView.findViewTreeViewModelStoreOwner()?.let {
                            PlayerScreen.removePlayer(videosArgs.broadcasterId, it)
                        }
                    } else {
                        // For a detached view, removal is deferred until the view next attaches,
                        // when AttachStateListener performs it once.
                        containerView.addOnAttachStateChangeListener(
                            AttachStateListener(
                                view = containerView,
                                container = this,
                            ),
                        )
                    }
                }

            // Clear players container
            containerView.removeAllViews()
            // Delegate broadcasts stop once the receiver is dropped; a later startPlaying
            // registers it again.
            unregisterBroadcastReceivers(containerView.context)

            // Clear players instances
            videosPlayerView = null
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    @Keep
    public fun onVolumeChanged() {
        // Does nothing when no player is shown.
        videosPlayerView?.onVolumeChanged()
    }

    /**
     * Pause current videos player playback
     */
    @Keep
    public fun pausePlayer() {
        // Does nothing when no player is shown; failures go to the global catcher.
        try {
            videosPlayerView?.pausePlayer()
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Reset any existing container data and start playing again
     */
    @Throws(BlazeException.MainThreadRequiredException::class)
    @Keep
    public fun reloadData() {
        // dismissPlayer does not check the thread, but startPlaying then throws off the main
        // thread, so the dismissal happens even when the restart fails.
        dismissPlayer()
        startPlaying()
    }

    /**
     * Resume current videos player playback
     */
    @Keep
    public fun resumePlayer() {
        // Does nothing when no player is shown; failures go to the global catcher.
        try {
            videosPlayerView?.resumePlayer()
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Start playing the container if contains playable data until invalidation
     * must be called after container views were set
     *
     * @param completion a callback to complete this task with or without error
     */
    @Throws(BlazeException.MainThreadRequiredException::class)
    @Keep
    public fun startPlaying(completion: ((BlazeResult<*>) -> Unit)? = null) {
        // Runs before the thread check, so an off-main call still cancels pending work before
        // throwing.
        clearAllCurrentAsyncTasks()
        // Comparing the main looper's thread with the current thread enforces the main-thread
        // requirement declared by @Throws.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw BlazeException.MainThreadRequiredException
        }
        // Start playing once the container view is attached
        doOnAttachCancellable =
            containerView.runOnAttach { startPlayingAfterAttach(completion) }
    }

    private fun clearAllCurrentAsyncTasks() {
        // Cancelling the job also cancels the fetch inside startPlayingAfterAttachSuspend at its
        // next suspension point.
        startPlayingJob?.cancel()
        // Invokes the cancel callback of the handle that runOnAttach returned.
        doOnAttachCancellable?.let { (it as ActionCancellable).onCancel.invoke() }
    }

    /**
     * Builds a fresh observer for each start, bound to this container and the view's context.
     */
    private fun createLifeCycleObserver(context: Context): DefaultLifecycleObserver =
        ContainerLifecycleObserver(this, context)

    /**
     * Needs both owners from the view tree. When either is missing, the error goes to the global
     * catcher and to completion, and nothing is registered or launched.
     */
    internal fun startPlayingAfterAttach(completion: ((BlazeResult<*>) -> Unit)? = null) {
        val lifecycleOwner =
            containerView.findViewTreeLifecycleOwner() ?: run {
                FenriNex.globalThrowableCatcher.invoke(
                    IllegalArgumentException("Failed playing videos in container - containerView must have a lifecycle owner"),
                    null,
                )
                completion?.invoke(
                    BlazeResult.Error(
                        domain = ErrorDomain.CONTAINER,
                        reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER,
                        message = "Failed playing videos in container - containerView must have a lifecycle owner",
                    ),
                )
                return
            }

        val viewModelStoreOwner =
            containerView.findViewTreeViewModelStoreOwner() ?: run {
                FenriNex.globalThrowableCatcher.invoke(
                    IllegalArgumentException("Failed playing videos in container - containerView must have a viewModel store owner"),
                    null,
                )
                completion?.invoke(
                    BlazeResult.Error(
                        domain = ErrorDomain.CONTAINER,
                        reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER,
                        message = "Failed playing videos in container - containerView must have a viewModel store owner",
                    ),
                )
                return
            }

        // Replaces any observer left from an earlier start on this lifecycle.
        registerLifecycleObserver(
            lifecycleOwner = lifecycleOwner,
            containerView = containerView,
        )

        // Launched in the lifecycle's scope, so the load is cancelled when that lifecycle is
        // destroyed, as well as by clearAllCurrentAsyncTasks.
        startPlayingJob =
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                startPlayingAfterAttachSuspend(
                    lifecycleOwner = lifecycleOwner,
                    viewModelStoreOwner = viewModelStoreOwner,
                    completion = completion,
                )
            }
    }

    private fun registerLifecycleObserver(
        lifecycleOwner: LifecycleOwner,
        containerView: ViewGroup,
    ) {
        try {
            // Removing the stored observer first keeps repeated starts from stacking observers on
            // the same lifecycle. A failure goes to the global catcher and leaves the field at its
            // previous value.
            lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            val newObserver = createLifeCycleObserver(context = containerView.context)
            lifecycleOwner.lifecycle.addObserver(newObserver)
            lifecycleObserver = newObserver
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Loads the container's videos (those that [prepareVideos] cached when they still match) and
     * shows them in a videos player inside the container, kept in [viewModelStoreOwner]'s store;
     * the delegate hears the load and the player through the container's broadcasts. [completion]
     * receives success once the player shows, or why it can't.
     */
    private suspend fun startPlayingAfterAttachSuspend(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        completion: ((BlazeResult<*>) -> Unit)?,
    ) {
        val context = containerView.context
        // A start without a dismissal before it would otherwise register the receiver twice.
        unregisterBroadcastReceivers(context)
        registerBroadcastReceivers(context)
        // Broadcaster for this container's id; its load callbacks below report the start, the item
        // count and the result.
        val broadcaster = PlayerInContainerBroadcaster(context, broadcasterId)
        // Stored under entryId, the same id passed to VideosPlayerConfig below.
        PlayerSources.delegates[videosArgs.entryId] = broadcaster
        broadcaster.onDataLoadStarted(BlazePlayerType.VIDEOS, containerId)
        // Goes through the same cache check as preparation, so a matching cached event returns the
        // stored list without a repository call.
        val response = fetchVideos(containerId, dataSource, shouldOrderVideosByReadStatus)
        // A failure response or a non-content response becomes an empty list, so failures and an
        // empty success both take the branch below.
        val videos = (response as? SuccessWithContent)?.data.orEmpty()
        if (videos.isEmpty()) {
            // The repository's error message is used when there is one; an empty success or any
            // other response gets the fixed text.
            val message = (response as? Error)?.errorMessage() ?: "Failed playing videos in container - no videos"
            ErrorHandler.reportInternalError(ContainerPlaybackFailedError().apply { extraInfo = mapOf("containerId" to containerId, "error" to message) })
            // Reports zero items along with the error, matching what completion receives.
            broadcaster.onDataLoadComplete(
                BlazePlayerType.VIDEOS, containerId, 0,
                BlazeResult.Error(domain = ErrorDomain.CONTAINER, reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER, message = message),
            )
            completion?.invoke(BlazeResult.Error(domain = ErrorDomain.CONTAINER, reason = ErrorReason.FAILED_PLAYING_CONTENT_CONTAINER, message = message))
            return
        }
        // Reports the count actually fetched, for example 12 for a list of twelve videos.
        broadcaster.onDataLoadComplete(BlazePlayerType.VIDEOS, containerId, videos.size, BlazeResult.Success(Unit))
        val config = with(videosArgs) {
            VideosPlayerConfig(
                PlayerSourceConfig.IN_CONTAINER, entryId, null, null, null, entryPointId, adsConfigType.name, emptyMap(),
                false, cachingLevel, false, false, false, null,
            )
        }
        val player = VideosPlayerView(context, config, null, lifecycleOwner, null)
        // Clearing first leaves the new player as the only child, filling the container.
        containerView.removeAllViews()
        containerView.addView(player, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Registered under broadcasterId in this store owner, the key that dismissPlayer and
        // AttachStateListener use to remove it.
        PlayerScreen.addPlayer(broadcasterId, viewModelStoreOwner, player)
        videosPlayerView = player
        // Success is reported only after the view is added to the container and stored in
        // videosPlayerView.
        completion?.invoke(BlazeResult.Success(Unit))
    }
}
