package com.ixsafen.fenrinex.shared

import android.app.Application
import android.content.Context
import analytics.tracking.AnalyticsSyncManager
import analytics.tracking.delayedRetryCoroutine
import android.util.Log
import androidx.annotation.Keep
import api.client.ServiceFactory
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.ForbiddenHttpErrorRemote
import app.error.NetworkErrorRemote
import app.error.TimeoutErrorRemote
import app.error.UnauthorizedHttpErrorRemote
import app.lifecycle.bridge.CurrentActivityTracker
import app.lifecycle.bridge.SessionInitializer
import app.network3.SafeApiCall
import app.player.PlayerAction
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.ads.ima.BlazeImaHandler
import com.ixsafen.fenrinex.analytics.AnalyticsApi
import com.ixsafen.fenrinex.app_configurations.AppConfigStore
import com.ixsafen.fenrinex.app_configurations.models.AppConfigurationsDto
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.delegates.FenriNexDelegate
import com.ixsafen.fenrinex.extentions.dispatchOnIO
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import com.ixsafen.fenrinex.logger.apis.BlazeLoggerApi
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.InternalSdkError
import com.ixsafen.fenrinex.shared.results.InvalidApiKeyError
import com.ixsafen.fenrinex.shared.results.InvalidAppConfigError
import com.ixsafen.fenrinex.shared.results.NetworkFailureError
import com.ixsafen.fenrinex.shared.results.SdkAlreadyInitializedError
import com.ixsafen.fenrinex.shared.results.SdkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import android.net.Uri
import app.error.SealedResult
import app.moments.MomentsRepository
import app.player.PlayerSources
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerArgs
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerActivity
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import com.ixsafen.fenrinex.shared.results.FailedHandlingUniversalLinkError
import videos.PrefetchCache
import session.SessionStore

/**
 * The stories, moments and videos SDK: its set-up and the settings that its widgets, players and
 * services share.
 */
@Keep
object FenriNex {
    private const val TAG = "FenriNex"
    private const val PREFERENCES = "blaze_data_store"
    private const val GENERATED_USER_ID = "blaze_data_store_generated_user_id"

    /** The entry point under which the content of a universal link reaches its player. */
    private const val UNIVERSAL_LINK_ENTRY_ID = "blaze_universal_link"

    /** Whether the SDK talks to the production hosts (true) or the test hosts. */
    @JvmStatic
    var isProd: Boolean = true

    /**
     * The host that serves the SDK in place of the production or test hosts, ending in "/";
     * null for the hosts that [isProd] chooses.
     */
    @JvmStatic
    var serverUrl: String? = null

    /** The API key given to [init]. */
    @JvmStatic
    var apiKey: String? = null
        private set

    @JvmStatic
    var application: Application? = null
        private set

    /** Whether [init] has completed with success. */
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    /** Whether a call of [init] is under way. */
    private val initializing = AtomicBoolean(false)

    /** Receives the errors that the SDK reports and its analytics events. */
    @JvmStatic
    var sdkDelegate: FenriNexDelegate? = null

    /** The hosting app's id for the user, sent with the analytics events. */
    @JvmStatic
    var externalUserId: String? = null

    private var generatedUserId: String? = null

    /** The SDK's own id for this install, kept in the app's preferences. */
    @JvmStatic
    fun generatedUserId(): String = generatedUserId ?: synchronized(this) {
        generatedUserId ?: run {
            val preferences = application?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val id = preferences?.getString(GENERATED_USER_ID, null) ?: UUID.randomUUID().toString().also {
                preferences?.edit()?.putString(GENERATED_USER_ID, it)?.apply()
            }
            id.also { generatedUserId = it }
        }
    }

    /** Whether analytics events are stored without the user's ids. */
    @JvmStatic
    var doNotTrack: Boolean = false

    /** How much content the widgets and containers fetch ahead by default. */
    @JvmStatic
    var cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT

    /** The activity in front, or the application when none is. */
    @JvmStatic
    val currActivityOrApplicationContext: Context?
        get() = CurrentActivityTracker.getCurrentActivity() ?: application

    /**
     * Where every throwable that the SDK catches ends: it is logged and reported as an internal
     * error, and never reaches the hosting app.
     */
    @JvmStatic
    var globalThrowableCatcher: (Throwable, String?) -> Unit = { throwable, message ->
        Log.e(TAG, message ?: "Unexpected error", throwable)
        ErrorHandler.reportInternalError(InternalSdkError().also { it.cause = throwable })
    }

    /**
     * The layout direction that the SDK's screens take ([android.view.View.LAYOUT_DIRECTION_LTR]
     * or [android.view.View.LAYOUT_DIRECTION_RTL]); null follows the device.
     */
    @JvmStatic
    var forceLayoutDirection: Int? = null

    /** Plays the IMA ads of stories, moments and videos; the app hands it in, and without one no IMA ad plays. */
    @JvmStatic
    var imaHandler: BlazeImaHandler? = null

    /** Asks the open players of a kind to close; each player activity closes on its own kind. */
    internal val dismissPlayerEventFlow = MutableSharedFlow<PlayerAction>(extraBufferCapacity = 8)

    internal val sdkScope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> globalThrowableCatcher(throwable, null) },
    )

    /** The base URL of the content service. */
    internal fun contentUrl(): String =
        host("https://fenrinex-prod-cdn.clipro.tv/", "https://fenrinex-uat-cdn.clipro.tv/") + "api/fenrinex/v1.3/"

    /** The base URL of the analytics service. */
    internal fun analyticsUrl(): String =
        host("https://blaze-audit.clipro.tv/", "https://blaze-audit-uat.clipro.tv/") + "api/eventaudit/v1.1/"

    /** The base URL of the remote log. */
    internal fun loggerUrl(): String =
        host("https://blazelogger.clipro.tv/", "https://blazelogger-uat.clipro.tv/") + "api/blazelogger/v1/"

    private fun host(prod: String, test: String): String = serverUrl ?: if (isProd) prod else test

    /**
     * Sets the SDK up: checks [apiKey], opens the local store and the services, and fetches the
     * app configuration. [completionBlock] receives, on the main thread, success or the error that
     * stopped the set-up; an error also reaches [sdkDelegate].
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        apiKey: String,
        application: Application,
        cachingLevel: BlazeCachingLevel = BlazeCachingLevel.DEFAULT,
        sdkDelegate: FenriNexDelegate? = null,
        completionBlock: (BlazeResult<Unit>) -> Unit = {},
    ) {
        if (isInitialized || !initializing.compareAndSet(false, true)) {
            fail(SdkAlreadyInitializedError(), completionBlock)
            return
        }
        if (apiKey.isBlank()) {
            initializing.set(false)
            fail(InvalidApiKeyError(), completionBlock)
            return
        }
        this.apiKey = apiKey
        this.application = application
        this.cachingLevel = cachingLevel
        this.sdkDelegate = sdkDelegate
        application.registerActivityLifecycleCallbacks(CurrentActivityTracker)
        BlazeDatabase.init(application)
        ServiceFactory.sessionStore = ServiceFactory.createService(SessionStore::class.java, contentUrl())
        ServiceFactory.analyticsApi = ServiceFactory.createService(AnalyticsApi::class.java, analyticsUrl())
        ServiceFactory.loggerApi = ServiceFactory.createService(BlazeLoggerApi::class.java, loggerUrl())

        dispatchOnIO {
            val store = ServiceFactory.sessionStore
            val result = SafeApiCall.safeApiCall(checkConnectivity = false) { store?.getAppConfigurations() }
            val error: SdkError? = when (result) {
                is BlazeInternalRemoteResponseSuccess -> {
                    AppConfigStore.config = result.value as AppConfigurationsDto
                    null
                }
                is UnauthorizedHttpErrorRemote, is ForbiddenHttpErrorRemote -> InvalidApiKeyError()
                is NetworkErrorRemote, is TimeoutErrorRemote -> NetworkFailureError()
                else -> InvalidAppConfigError()
            }
            if (error == null) {
                isInitialized = true
                initializing.set(false)
                SessionInitializer.complete()
                dispatchOnMain { completionBlock(BlazeResult.Success(Unit)) }
                // Stored analytics events are sent from now on, one batch per interval.
                while (isActive) delayedRetryCoroutine(this, AnalyticsSyncManager.intervalSeconds * 1000)
            } else {
                initializing.set(false)
                fail(error, completionBlock)
            }
        }
    }

    /**
     * Opens the story, moment or video that a universal link of the SDK names, in its player. The
     * link is `protocol://shareDomain/sharingPath/id`, as the app configuration's universal links
     * give them (one of the valid protocols, the share domain, the story, moment or video sharing
     * path). [completionBlock] receives, on the main thread, success once the player opens, or
     * [FailedHandlingUniversalLinkError] when the SDK is not set up, the link is none of its links
     * or its content could not be fetched; the error also reaches [sdkDelegate].
     */
    @JvmStatic
    @JvmOverloads
    fun handleUniversalLink(url: String, completionBlock: (BlazeResult<Unit>) -> Unit = {}) {
        val (playerType, id) = universalLinkTarget(url) ?: run {
            fail(FailedHandlingUniversalLinkError(), completionBlock)
            return
        }
        dispatchOnIO {
            val ids = BlazeDataSourceType.Ids(listOf(id))
            val result: SealedResult = when (playerType) {
                BlazePlayerType.STORIES -> BlazeBaseStoryWidget.fetchStories(ids)
                BlazePlayerType.MOMENTS -> BlazeBaseMomentsWidget.fetchMoments(ids)
                BlazePlayerType.VIDEOS -> BlazeBaseVideosWidget.fetchVideos(ids)
            }
            val items = ((result as? BlazeInternalRemoteResponseSuccess)?.value as? List<*>).orEmpty()
            if (items.isEmpty()) {
                fail(FailedHandlingUniversalLinkError(), completionBlock)
                return@dispatchOnIO
            }
            dispatchOnMain {
                val context = currActivityOrApplicationContext!!
                PlayerSources.delegates.remove(UNIVERSAL_LINK_ENTRY_ID)
                when (playerType) {
                    BlazePlayerType.STORIES -> {
                        StoriesRepositoryImpl.cachedStories[UNIVERSAL_LINK_ENTRY_ID] = items.filterIsInstance<StoryModel>()
                        StoriesPlayerActivity.open(context, UNIVERSAL_LINK_ENTRY_ID, id)
                    }
                    BlazePlayerType.MOMENTS -> {
                        MomentsRepository.cachedMoments[UNIVERSAL_LINK_ENTRY_ID] = items.filterIsInstance<MomentModel>()
                        IxneRenActivity.open(context, UNIVERSAL_LINK_ENTRY_ID, id)
                    }
                    BlazePlayerType.VIDEOS -> {
                        PrefetchCache.cachedVideos[UNIVERSAL_LINK_ENTRY_ID] = items.filterIsInstance<VideoModel>()
                        VideosPlayerActivity.startActivity(context, VideosPlayerArgs.fullScreen(UNIVERSAL_LINK_ENTRY_ID, null, cachingLevel, id))
                    }
                }
                completionBlock(BlazeResult.Success(Unit))
            }
        }
    }

    /**
     * Whether [url] is a universal link of the SDK that [handleUniversalLink] would open: the
     * same checks (set up, one of the valid protocols, the share domain, a sharing path and an id),
     * with no fetch.
     */
    @JvmStatic
    fun canHandleUniversalLink(url: String): Boolean = universalLinkTarget(url) != null

    /** The player kind and the content id that a universal link names, or null when it is none of the SDK's. */
    private fun universalLinkTarget(url: String): Pair<BlazePlayerType, String>? {
        val links = AppConfigStore.config?.universalLinks
        val uri = Uri.parse(url)
        val segments = uri.pathSegments
        val sharingPath = segments.dropLast(1).joinToString("/")
        val paths = links?.sharingPath
        val playerType = when (sharingPath) {
            "" -> null
            paths?.story?.trim('/') -> BlazePlayerType.STORIES
            paths?.moment?.trim('/') -> BlazePlayerType.MOMENTS
            paths?.video?.trim('/') -> BlazePlayerType.VIDEOS
            else -> null
        }
        val protocols = links?.validProtocols ?: listOfNotNull(links?.shareProtocol)
        val id = segments.lastOrNull()
        if (!isInitialized || playerType == null || id == null || uri.scheme !in protocols ||
            links?.shareDomain?.equals(uri.host, ignoreCase = true) == false
        ) return null
        return playerType to id
    }

    private fun fail(error: SdkError, completionBlock: (BlazeResult<Unit>) -> Unit) {
        ErrorHandler.reportInternalError(error)
        dispatchOnMain { completionBlock(error.toErrorResult()) }
    }
}
