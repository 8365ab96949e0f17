/*
 * Turns app-level product events (logins, navigation, search, section and content interactions,
 * attribution, profile changes, player interactions) into named analytics events. Most public
 * calls first pass checkState, which requires initialize to have run, then validate their
 * arguments and build a map of fixed internal dimensions. buildDimensions merges that map with
 * caller dimensions and splits it into custom and top-level sets. Non-player events go through
 * fireEventInternal to the Session, while player events go through a registered VideoAdapter.
 * Video adapters are tracked by identifier through lifecycle callbacks, and player events for an
 * adapter that has not started yet are queued until it has.
 */
package com.npaw.analytics.product

import com.npaw.analytics.app.AppUtils
import com.npaw.analytics.session.Session
import com.npaw.analytics.utils.Log.analytics
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoAdapterLifecycleListener
import com.npaw.analytics.video.WillSendRequestListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.params.CoreParams
import com.npaw.shared.extensions.Log as NpawLog
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Identity changes (login, logout, profile selection) write into the shared analyticsOptions and
 * then restart the Session, so later events run under the new identity; the two function
 * parameters let the owner attach and detach the adapter lifecycle listener without this class
 * holding the listener registry.
 */
class ProductAnalytics(
        private val session: Session,
        private val analyticsOptions: AnalyticsOptions,
        private val coreParams: CoreParams,
        private val addVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit,
        private val removeVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit
) {
    /**
     * Adapter key used by the player-tracking methods when the caller names no adapter.
     */
    private val VIDEOADAPTER_DEFAULT_IDENTIFIER = "default"

    /**
     * Registered video adapters keyed by their identifier; registering a second adapter with the
     * same identifier replaces the first in this map.
     */
    private val adapters = HashMap<String, VideoAdapter>()
    /**
     * Pending highlight task from contentFocusIn; it and the Timer below are cleared together by
     * contentFocusOut.
     */
    private var contentHighlightTimeout: TimerTask? = null
    private var contentHighlightTimer: Timer? = null
    /**
     * Set only by initialize; checkState, adapterAfterSet, adapterTrackStart, endSession and
     * newSession all refuse to act while it is false.
     */
    private var initialized = false
    private var productAnalyticsSettings: ProductAnalyticsSettings =
            ProductAnalyticsSettings()
    /**
     * Page name stamped as paPage on every event; set by initialize and replaced by each
     * trackNavByName.
     */
    private var screenName: String = ""
    /**
     * Last query given to trackSearchQuery, reused by search click and result events when they get
     * no query of their own; empty until a query is tracked.
     */
    private var searchQuery: String = ""
    /**
     * Player events waiting for their adapter to report started, keyed by adapter identifier and
     * kept in arrival order.
     */
    private val pendingVideoEvents: MutableMap<String, MutableList<PendingVideoEvent>> =
            mutableMapOf()

    /**
     * Volatile so that a destroy on one thread is seen by isDestroyed callers on another.
     */
    @Volatile
    private var isDestroyed: Boolean = false

    @Volatile
    private var isDestroying: Boolean = false

    /**
     * Registered in init, so adapters created later are added to and removed from the adapter map
     * automatically.
     */
    private val videoAdapterLifecycleListener = object : VideoAdapterLifecycleListener {
        override fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
            adapterAfterSet(videoAdapter)
        }

        override fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
            adapterBeforeRemove(videoAdapter.identifier)
        }
    }

    /**
     * Attached to each registered adapter; only the adapter's "start" request produces a tracked
     * event, which becomes "Content Play start" through adapterTrackStart.
     */
    private val videoRequestListener = object : WillSendRequestListener {
        override fun willSendRequest(serviceName: String, videoAdapter: VideoAdapter,
                                     params: Map<String, String>) {
            if (serviceName == "start") {
                adapterTrackStart(videoAdapter.identifier)
            }
        }
    }

    init {
        addVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
    }

    /**
     * Marks content as focused; the highlight event fires only if focus lasts for the configured
     * delay. Calling it again or calling contentFocusOut before the delay cancels the pending
     * highlight, so rapidly moving focus produces a single highlight for the content that stayed
     * focused.
     */
    @JvmOverloads
    fun contentFocusIn(
            section: String,
            sectionOrder: Int,
            column: Int,
            row: Int,
            contentID: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        // Runs before validation, so even a rejected call cancels the previous item's pending
        // highlight.
        contentFocusOut()

        if (!checkState("track content highlight")) {
            return
        }

        if (section == "") {
            NpawLog.analytics.warn("Cannot track content highlight since no section has been " +
                    "supplied.")
            return
        }

        // Section order, column and row are one-based; zero or negative values reject the event.
        if (sectionOrder < 1) {
            NpawLog.analytics.warn("Cannot track content highlight since sectionOrder is " +
                    "invalid.")
            return
        }

        if (column < 1) {
            NpawLog.analytics.warn("Cannot track content highlight since column is invalid.")
            return
        }

        if (row < 1) {
            NpawLog.analytics.warn("Cannot track content highlight since row is invalid.")
            return
        }

        if (contentID == "") {
            NpawLog.analytics.warn("Cannot track content highlight since no contentID has been " +
                    "supplied.")
            return
        }

        // The task captures the arguments now, so the later event reports this item even if other
        // state changes before it runs.
        contentHighlightTimeout = object : TimerTask() {
            override fun run() {
                trackContentHighlight(
                        section,
                        sectionOrder,
                        column,
                        row,
                        contentID,
                        dimensions,
                        metrics)
            }
        }.also {
            // A new java.util.Timer is created per focus; its background thread runs
            // trackContentHighlight after productAnalyticsSettings.highlightContentAfter, so the
            // event is fired off the caller's thread.
            contentHighlightTimer = Timer().apply { schedule(it, productAnalyticsSettings.highlightContentAfter) }
        }
    }

    /**
     * Full login: records the login and the selected profile, stores the user as registered with
     * that profile, then restarts the session. A blank userId or profileId stops the whole
     * sequence before any event is sent.
     */
    @JvmOverloads
    fun loginSuccessful(
            userId: String,
            profileId: String,
            profileType: String? = null,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("log in successfully")) {
            return
        }

        if (userId.isBlank()) {
            NpawLog.analytics.warn("Cannot log in successfully since userId is unset.")
            return
        }

        if (profileId.isBlank()) {
            NpawLog.analytics.warn("Cannot log in successfully since profileId is unset.")
            return
        }

        // Both events are fired before setAuthenticatedUserOptions and newSession, so they are
        // emitted into the session that is open at call time.
        loginSuccessfulEvent(userId, dimensions, metrics)
        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)
        setAuthenticatedUserOptions(userId, profileId)
        newSession()
    }

    /**
     * Login without a profile; the stored profileId is cleared to null by
     * setAuthenticatedUserOptions.
     */
    @JvmOverloads
    fun loginSuccessful(
            userId: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("log in successfully")) {
            return
        }

        if (userId.isBlank()) {
            NpawLog.analytics.warn("Cannot log in successfully since userId is unset.")
            return
        }

        // no user profile has been supplied, so build a user session without a userProfile
        loginSuccessfulEvent(userId, dimensions, metrics)
        setAuthenticatedUserOptions(userId, null)
        newSession()
    }

    /**
     * Records only a failed login; identity options and the session are left unchanged.
     */
    @JvmOverloads
    fun loginUnsuccessful(
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track log in error")) {
            return
        }

        fireEventInternal(
                "User Login Unsuccessful",
                EventTypes.user,
                mapOf(
                     "paIsBounce" to "true",
                     "paIgnoreSession" to "false"
                ),
                dimensions,
                metrics)
    }

    /**
     * Fires the logout event, then switches the options to an anonymous user and restarts the
     * session, so later events belong to the anonymous session.
     */
    @JvmOverloads
    fun logout(
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("log out")) {
            return
        }

        fireEventInternal(
            "User Logout",
            EventTypes.user,
            mapOf(
                "paIsBounce" to "true",
                "paIgnoreSession" to "false"
            ),
            dimensions,
            metrics)

        setAnonymousUserOptions()
        newSession()
    }

    /**
     * Sends one Attribution event holding every non-empty UTM value; for example utmSource "mail"
     * and utmCampaign "spring" give an event with those two keys and nothing for medium, term or
     * content.
     */
    @JvmOverloads
    fun trackAttribution(
        utmSource: String,
        utmMedium: String? = null,
        utmCampaign: String? = null,
        utmTerm: String? = null,
        utmContent: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        // Collected before checkState, so an all-empty set of UTM values and an uninitialized
        // instance both end in a silent return (the latter with checkState's warning).
        val extraDimensions = mutableMapOf<String, String>()
        if (utmSource != "") {
            extraDimensions["utmSource"] = utmSource
        }

        if (!utmMedium.isNullOrEmpty()) {
            extraDimensions["utmMedium"] = utmMedium
        }

        if (!utmCampaign.isNullOrEmpty()) {
            extraDimensions["utmCampaign"] = utmCampaign
        }

        if (!utmTerm.isNullOrEmpty()) {
            extraDimensions["utmTerm"] = utmTerm
        }

        if (!utmContent.isNullOrEmpty()) {
            extraDimensions["utmContent"] = utmContent
        }

        if (!checkState("track attribution") || extraDimensions.isEmpty()) {
            return
        }

        // utmUrl is always sent as an empty custom dimension, while the utm* keys are listed in
        // buildDimensions' top keys and end up as top-level dimensions.
        val mergedDimension = mutableMapOf<String, String>(
                "paIsBounce" to "true",
                "paIgnoreSession" to "false",
                "utmUrl" to ""
        )
        mergedDimension.putAll(extraDimensions)

        fireEventInternal(
                "Attribution",
                EventTypes.attribution,
                mergedDimension,
                dimensions,
                metrics
        )
    }

    /**
     * hasEndDatetime is passed through unchanged to Session.event via fireEventInternal.
     */
    @JvmOverloads
    fun trackClick(
            controlName: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            hasEndDatetime: Boolean = false
    ) {
        if (!checkState("track click event")) {
            return
        }

        if (controlName == "") {
            NpawLog.analytics.warn("Cannot track click event since no controlName has been " +
                    "supplied.")
            return
        }

        fireEventInternal(
                "Click",
                EventTypes.interaction,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "controlName" to controlName
                ),
                dimensions,
                metrics,
                hasEndDatetime
        )
    }

    /**
     * Same one-based grid validation as contentFocusIn, but the event is sent immediately with no
     * timer and paIsBounce "false".
     */
    @JvmOverloads
    fun trackContentClick(
            section: String,
            sectionOrder: Int,
            column: Int,
            row: Int,
            contentID: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track content click")) {
            return
        }

        if (section == "") {
            NpawLog.analytics.warn("Cannot track content click since no section has been " +
                    "supplied.")
            return
        }

        if (sectionOrder < 1) {
            NpawLog.analytics.warn("Cannot track content click since sectionOrder is invalid.")
            return
        }

        if (column < 1) {
            NpawLog.analytics.warn("Cannot track content click since column is invalid.")
            return
        }

        if (row < 1) {
            NpawLog.analytics.warn("Cannot track content click since row is invalid.")
            return
        }

        if (contentID == "") {
            NpawLog.analytics.warn("Cannot track content click since no contentID has been " +
                    "supplied.")
            return
        }

        // Grid position values are stringified because every dimension map holds strings;
        // contentId is later moved to the top-level set by buildDimensions.
        fireEventInternal(
                "Section Content Click",
                EventTypes.section,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "section" to section,
                        "sectionOrder" to sectionOrder.toString(),
                        "column" to column.toString(),
                        "row" to row.toString(),
                        "contentId" to contentID
                ),
                dimensions,
                metrics
        )
    }

    /**
     * Event name is prefixed, e.g. eventName "share" becomes "Engagement share"; contentID is
     * required.
     */
    @JvmOverloads
    fun trackEngagementEvent(
            eventName: String,
            contentID: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track engagement event")) {
            return
        }

        if (eventName == "") {
            NpawLog.analytics.warn("Cannot track engagement event since no eventName has been " +
                    "supplied.")
            return
        }

        if (contentID == "") {
            NpawLog.analytics.warn("Cannot track engagement event since no contentID has been " +
                    "supplied.")
            return
        }

        fireEventInternal(
                "Engagement $eventName",
                EventTypes.engagement,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "contentId" to contentID
                ),
                dimensions,
                metrics
        )
    }

    /**
     * Custom event whose name is prefixed, e.g. "purchase" becomes "Custom purchase".
     */
    @JvmOverloads
    fun trackEvent(
            eventName: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            hasEndDatetime: Boolean = false
    ) {
        if (!checkState("track custom event")) {
            return
        }

        if (eventName == "") {
            NpawLog.analytics.warn("Cannot track custom event since no eventName has been " +
                    "supplied.")
            return
        }

        fireEventInternal(
                "Custom $eventName",
                EventTypes.custom,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false"
                ),
                dimensions,
                metrics,
                hasEndDatetime
        )
    }

    /**
     * Exit and launch share the externalApplication type and the paExtAppName dimension; only the
     * event name tells them apart.
     */
    @JvmOverloads
    fun trackExternalAppExit(
            appName: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track external application exit")) {
            return
        }

        if (appName == "") {
            NpawLog.analytics.warn("Cannot track external application exit since no appName " +
                    "has been supplied.")
            return
        }

        fireEventInternal(
                "External Application Exit",
                EventTypes.externalApplication,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "paExtAppName" to appName
                ),
                dimensions,
                metrics)
    }

    @JvmOverloads
    fun trackExternalAppLaunch(
            appName: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track external application launch")) {
            return
        }

        if (appName == "") {
            NpawLog.analytics.warn("Cannot track external application launch since no appName " +
                    "has been supplied.")
            return
        }

        fireEventInternal(
                "External Application Launch",
                EventTypes.externalApplication,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "paExtAppName" to appName
                ),
                dimensions,
                metrics)
    }

    /**
     * Records a screen change; blank names (including whitespace only) are rejected, unlike most
     * other checks here which reject only the empty string.
     */
    @JvmOverloads
    fun trackNavByName(
            screenName: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track navigation")) {
            return
        }

        if (screenName.isBlank()) {
            NpawLog.analytics.warn("Cannot track navigation since page has not been supplied.")
            return
        }
        // Stored before firing, so this event and every later one carry the new name as paPage.
        this.screenName = screenName

        // The route fields are always empty strings here, and hasEndDatetime is always true for
        // navigation events.
        fireEventInternal(
                "paNavigation",
                EventTypes.navigation,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "paRoute" to "",
                        "paRouteDomain" to "",
                        "paFullRoute" to "",
                        "paReferrer" to ""
                ),
                dimensions,
                metrics,
                true)
    }

    /**
     * Sends "Content Play" with the content id through the named adapter; if that adapter has not
     * started yet the event is queued by handlePlayerEvent.
     */
    @JvmOverloads
    fun trackPlay(
            contentID: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        if (!checkState("track play")) {
            return
        }

        if (contentID == "") {
            NpawLog.analytics.warn("Cannot track play since no contentID has been supplied.")
            return
        }

        handlePlayerEvent("Content Play", contentID, dimensions, metrics, videoAdapterIdentifier)
    }

    /**
     * Player interactions go through the adapter, not the session; e.g. eventName "pause" is sent
     * as "Content Play pause", and no contentId is attached.
     */
    @JvmOverloads
    fun trackPlayerInteraction(
            eventName: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val playerInteractionPrefix = "Content Play "

        if (!checkState("track player interaction")) {
            return
        }

        if (eventName == "") {
            NpawLog.analytics.warn("Cannot track player interaction since no interaction name " +
                    "has been supplied.")
            return
        }

        handlePlayerEvent(
                playerInteractionPrefix + eventName,
                null,
                dimensions,
                metrics,
                videoAdapterIdentifier)
    }

    /**
     * Unlike trackContentClick, section and sectionOrder are optional here: an empty section
     * becomes "Search" and an order below 1 becomes 1, while column, row and contentID are still
     * required.
     */
    @JvmOverloads
    fun trackSearchClick(
            section: String,
            sectionOrder: Int,
            column: Int,
            row: Int,
            contentID: String,
            searchQuery: String? = null,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track search click")) {
            return
        }

        if (column < 1) {
            NpawLog.analytics.warn("Cannot track search click since column is invalid.")
            return
        }

        if (row < 1) {
            NpawLog.analytics.warn("Cannot track search click since row is invalid.")
            return
        }

        if (contentID == "") {
            NpawLog.analytics.warn("Cannot track search click since no contentID has been " +
                    "supplied.")
            return
        }

        // Falls back to the query stored by the last trackSearchQuery, which is an empty string if
        // none was tracked.
        val finalSearchQuery =
                if (searchQuery.isNullOrEmpty()) this.searchQuery
                else searchQuery

        val finalSection = if (section == "") "Search" else section
        val finalSectionOrder = if (sectionOrder < 1) 1 else sectionOrder


        fireEventInternal(
                "Search Result Click",
                EventTypes.search,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "query" to finalSearchQuery,
                        "section" to finalSection,
                        "sectionOrder" to finalSectionOrder.toString(),
                        "column" to column.toString(),
                        "row" to row.toString(),
                        "contentId" to contentID
                ),
                dimensions,
                metrics)
    }

    /**
     * Stores the query before firing, so later result and click events without an explicit query
     * reuse it.
     */
    @JvmOverloads
    fun trackSearchQuery(
            searchQuery: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track search query")) {
            return
        }

        if (searchQuery == "") {
            NpawLog.analytics.warn("Cannot track search query since no searchQuery has been " +
                    "supplied.")
            return
        }

        this.searchQuery = searchQuery

        fireEventInternal(
                "Search Query",
                EventTypes.search,
                mapOf(
                        "paIsBounce" to "false",
                        "paIgnoreSession" to "false",

                        "query" to searchQuery
                ),
                dimensions,
                metrics)
    }

    /**
     * A count of zero is accepted (an empty result set); only negative counts are rejected.
     */
    @JvmOverloads
    fun trackSearchResult(
            resultCount: Int,
            searchQuery: String? = null,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track search result")) {
            return
        }

        if (resultCount < 0) {
            NpawLog.analytics.warn("Cannot track search result since resultCount is invalid.")
            return
        }

        val finalSearchQuery =
                if (searchQuery.isNullOrEmpty()) this.searchQuery
                else searchQuery

        fireEventInternal(
                "Search Results",
                EventTypes.search,
                mapOf(
                        "paIsBounce" to "true",
                        "paIgnoreSession" to "false",

                        "query" to finalSearchQuery,
                        "resultCount" to resultCount.toString()
                ),
                dimensions,
                metrics)
    }

    /**
     * Hidden and visible events differ only in the event name; both mark paIsBounce "true".
     */
    @JvmOverloads
    fun trackSectionHidden(
            section: String,
            sectionOrder: Int,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track section hidden")) {
            return
        }

        if (section == "") {
            NpawLog.analytics.warn("Cannot track section hidden since no section has been " +
                    "supplied.")
            return
        }

        if (sectionOrder < 1) {
            NpawLog.analytics.warn("Cannot track section hidden since sectionOrder is " +
                    "invalid.")
            return
        }

        fireEventInternal(
                "Section Hidden",
                EventTypes.section,
                mapOf(
                        "paIsBounce" to "true",
                        "paIgnoreSession" to "false",

                        "section" to section,
                        "sectionOrder" to sectionOrder.toString()
                ),
                dimensions,
                metrics)
    }

    @JvmOverloads
    fun trackSectionVisible(
            section: String,
            sectionOrder: Int,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track section visible")) {
            return
        }

        if (section == "") {
            NpawLog.analytics.warn("Cannot track section visible since no section has been " +
                    "supplied.")
            return
        }

        if (sectionOrder < 1) {
            NpawLog.analytics.warn("Cannot track section visible since sectionOrder is invalid.")
            return
        }

        fireEventInternal(
                "Section Visible",
                EventTypes.section,
                mapOf(
                        "paIsBounce" to "true",
                        "paIgnoreSession" to "false",

                        "section" to section,
                        "sectionOrder" to sectionOrder.toString()
                ),
                dimensions,
                metrics)
    }

    /**
     * Reports a new profile only; unlike userProfileSelected it changes neither the identity
     * options nor the session.
     */
    @JvmOverloads
    fun userProfileCreated(
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = HashMap()
    ) {
        if (!checkState("create user profile")) {
            return
        }

        if (profileId.isBlank()) {
            NpawLog.analytics.warn("Cannot create user profile since profileId is unset.")
            return
        }

        // Passes ignoreSession false, so paIgnoreSession is "false", unlike the selection event,
        // which passes true.
        val profileDimensions = getUserProfileDimensions(profileId, profileType)

        fireEventInternal(
                "User Profile Created",
                EventTypes.userProfile,
                profileDimensions,
                dimensions,
                metrics)
    }

    /**
     * The profile type is not taken here, so the event carries only profileId and the bounce
     * flags.
     */
    @JvmOverloads
    fun userProfileDeleted(
        profileId: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = HashMap()
    ) {
        if (!checkState("delete user profile")) {
            return
        }

        if (profileId.isBlank()) {
            NpawLog.analytics.warn("Cannot delete user profile since profileId is unset.")
            return
        }

        val profileDimensions = getUserProfileDimensions(profileId)

        fireEventInternal(
                "User Profile Deleted",
                EventTypes.userProfile,
                profileDimensions,
                dimensions,
                metrics)
    }

    /**
     * Selects a profile for the current user, keeping the user id resolved by getUserId and
     * restarting the session.
     */
    @JvmOverloads
    fun userProfileSelected(
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = HashMap()
    ) {
        if (!checkState("select user profile")) {
            return
        }

        if (profileId.isBlank()) {
            NpawLog.analytics.warn("Cannot select user profile since profileId is unset.")
            return
        }

        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)

        // With no resolvable user (blank or "unregistered user"), an empty string is stored as
        // userId while userType still becomes "Registered".
        val userId = getUserId() ?: ""
        setAuthenticatedUserOptions(userId, profileId)
        newSession()
    }

    /**
     * Merges dimensions in increasing priority: paPage first, then internal values, then caller
     * values, and finally eventSource and eventType, which nothing can override. For example
     * screenName "Home", internal {contentId=c1, paIsBounce=false} and user {genre=drama} give
     * custom {paPage=Home, paIsBounce=false, genre=drama, eventSource, eventType} and top
     * {contentId=c1}.
     */
    private fun buildDimensions(
            eventType: EventTypes,
            dimensionsInternal: Map<String, String>?,
            dimensionsUser: Map<String, String>?
    ): MutableMap<String, MutableMap<String, String>> {
        val pageName = screenName

        val dimensions = mutableMapOf("paPage" to pageName)
        dimensionsInternal?.let {
            dimensions.putAll(it)
        }
        dimensionsUser?.let {
            dimensions.putAll(it)
        }

        dimensions.putAll(
                mapOf(
                        "eventSource" to "Product Analytics",
                        "eventType" to eventType.value
                )
        )

        // Keys moved out of the custom dimensions into the top-level ones
        val topKeys = arrayOf(
                "contentid",
                "contentId",
                "contentID",
                "utmSource",
                "utmMedium",
                "utmCampaign",
                "utmTerm",
                "utmContent",
                "profileId",
                "profile_id",
                "username"
        )
        // Keys are matched case-sensitively, which is why three spellings of the content id are
        // listed; a caller key that matches is moved to the top level just like an internal one.
        val top = mutableMapOf<String, String>()
        topKeys.forEach {
            if (dimensions.containsKey(it)) {
                top[it] = dimensions[it]!!
            }
        }
        // Removed in a second pass so top-level keys never appear twice.
        topKeys.forEach {
            dimensions.remove(it)
        }

        // Callers read the two maps back by the literal keys "custom" and "top".
        return mutableMapOf(
                "custom" to dimensions,
                "top" to top
        )
    }

    /**
     * Gate for every tracking call; message completes the warning sentence, e.g. "Cannot track
     * play since Product Analytics is uninitialized."
     */
    private fun checkState(message: String): Boolean {
        if (!initialized) {
            NpawLog.analytics.warn("Cannot $message since Product Analytics is uninitialized.")
            return false
        }
        return true
    }

    /**
     * Player-event path: builds dimensions with the contentPlayback type and hands them to the
     * adapter's player adapter instead of the session, so these events go out with that adapter's
     * playback data.
     */
    private fun fireEventAdapter(
            eventName: String,
            dimensionsInternal: Map<String, String>? = null,
            dimensionsUser: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER,
            hasEndDatetime: Boolean = false
    ) {
        val dimensions =
                buildDimensions(EventTypes.contentPlayback, dimensionsInternal, dimensionsUser)
        val adapter = adapters[videoAdapterIdentifier]

        val customDimensions = if (dimensions.containsKey("custom")) dimensions["custom"]!! else mutableMapOf()
        val outerDimensions = if (dimensions.containsKey("top")) dimensions["top"]!! else mutableMapOf()

        // Checked after the dimensions are built; a missing adapter drops the event with a warning
        // and nothing is queued.
        if (adapter == null) {
            NpawLog.analytics.warn("Adapter event cannot be fired since adapter is unavailable.")
            return
        }
        adapter.playerAdapter.fireEvent(eventName, customDimensions, metrics, outerDimensions, hasEndDatetime)
    }

    /**
     * Session path shared by all non-player events: logs the event name, splits dimensions,
     * combines them with the metrics and sends the result to Session.event.
     */
    private fun fireEventInternal(
            eventName: String,
            eventType: EventTypes,
            dimensionsInternal: Map<String, String>? = null,
            dimensionsUser: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            hasEndDatetime: Boolean = false
    ) {
        val dimensions = buildDimensions(eventType, dimensionsInternal, dimensionsUser)
        var customDimensions = mutableMapOf<String, String>()
        var outerDimensions = mutableMapOf<String, String>()

        NpawLog.analytics.info(eventName)

        if (dimensions.containsKey("custom")) {
            customDimensions = dimensions["custom"]!!
        }

        if (dimensions.containsKey("top")) {
            outerDimensions = dimensions["top"]!!
        }

        // Starts from a copy of the top-level dimensions; the custom dimensions and metrics are
        // then passed to AppUtils together with this map, so the map sent to the session is
        // separate from the one returned by buildDimensions.
        val finalDimensions = outerDimensions.toMutableMap()

        AppUtils.populateDimensionsParams(customDimensions, finalDimensions)
        AppUtils.populateMetricsParams(metrics, finalDimensions)

        session.event(
                eventName,
                finalDimensions,
                hasEndDatetime)
    }

    /**
     * Returns the configured profile id, or null when it is missing or whitespace only.
     */
    private fun getProfileId(): String? {
        val profileId = analyticsOptions.profileId
        if (profileId != null && profileId.isNotBlank()) {
            return analyticsOptions.profileId
        }
        return null
    }

    /**
     * Prefers userId and falls back to username when userId is null or blank. The literal
     * "unregistered user" is matched after trimming and lowercasing, so " Unregistered User "
     * counts as no user, as do null and blank values.
     */
    private fun getUserId(): String? {
        val userId = if (analyticsOptions.userId.isNullOrBlank())
            analyticsOptions.username
        else
            analyticsOptions.userId

        return if (userId == null || userId.isBlank() || userId.trim().lowercase(Locale.ROOT) == "unregistered user")
            null
        else
            userId
    }

    /**
     * Base dimensions for profile events; profileType is added only when given, and
     * paIgnoreSession is the stringified flag, "true" or "false".
     */
    private fun getUserProfileDimensions(
            profileId: String,
            profileType: String? = null,
            ignoreSession: Boolean = false
    ): MutableMap<String, String> {
        val profileDimensions = mutableMapOf(
                "profileId" to profileId,

                "paIsBounce" to "true",
                "paIgnoreSession" to ignoreSession.toString()
        )

        profileType?.let {
            profileDimensions["profileType"] = it
        }

        return profileDimensions
    }

    /**
     * Routes a player event to one adapter. While the adapter's flagsState says it has not
     * started, events are appended to its pending list; the first call after it has started sends
     * all queued events in arrival order and then the current one.
     */
    private fun handlePlayerEvent(
            eventName: String,
            contentID: String?,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val adapter = adapters[videoAdapterIdentifier]

        // An unknown identifier drops the event with a warning; it is not queued, since queuing is
        // keyed to adapters that are already registered.
        if (adapter == null) {
            NpawLog.analytics.warn("Cannot track player event since video adapter is not available")
            return
        } else if (!adapter.flagsState.isStarted) {
            // Queue the event until the adapter has started
            if (pendingVideoEvents[videoAdapterIdentifier] == null) {
                pendingVideoEvents[videoAdapterIdentifier] = mutableListOf()
            }

            pendingVideoEvents[videoAdapterIdentifier]!!.add(
                    PendingVideoEvent(
                            eventName,
                            contentID,
                            dimensions,
                            metrics))
            return
        }

        // Queued events are flushed before the current event so their order matches the order of
        // the calls.
        pendingVideoEvents[videoAdapterIdentifier]?.forEach {
            trackPlayerEvent(
                    it.eventName,
                    it.contentId,
                    it.dimensions,
                    it.metrics,
                    videoAdapterIdentifier)
        }

        // Cleared after flushing so the same events are not sent again on the next call;
        // adapterBeforeRemove also clears it.
        pendingVideoEvents.remove(videoAdapterIdentifier)
        trackPlayerEvent(eventName, contentID, dimensions, metrics, videoAdapterIdentifier)
    }

    /**
     * The user id is sent as the "username" dimension, which buildDimensions moves to the
     * top-level set; paIgnoreSession is "true" for this event.
     */
    private fun loginSuccessfulEvent(
            userId: String,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf()
    ) {
        fireEventInternal(
                "User Login Successful",
                EventTypes.user,
                mapOf(
                        "username" to userId,

                        "paIsBounce" to "true",
                        "paIgnoreSession" to "true"
                ),
                dimensions,
                metrics)
    }

    /**
     * Anonymous identity: with manageAnonymousUsers the device id becomes the userId, otherwise
     * the userId is cleared to null; the profile is always cleared.
     */
    private fun setAnonymousUserOptions(){
        if(productAnalyticsSettings.manageAnonymousUsers){
            analyticsOptions.userId = coreParams.deviceId
        } else {
            analyticsOptions.userId = null
        }
        analyticsOptions.userType = "Unregistered"
        analyticsOptions.profileId = null
    }

    /**
     * A blank or null profileId is stored as null, so getProfileId and any later reader never see
     * an empty profile.
     */
    private fun setAuthenticatedUserOptions(userId: String, profileId: String?) {
        analyticsOptions.userId = userId
        analyticsOptions.userType = "Registered"
        analyticsOptions.profileId = if (profileId.isNullOrBlank()) null else profileId
    }

    /**
     * Called only from the Timer task scheduled by contentFocusIn, after the focus delay.
     */
    private fun trackContentHighlight(
            section: String,
            sectionOrder: Int,
            column: Int,
            row: Int,
            contentID: String,
            dimensions: Map<String, String>?,
            metrics: Map<String, Double>
    ) {
        fireEventInternal(
                "Section Content Highlight",
                EventTypes.section,
                mapOf(
                        "paIsBounce" to "true",
                        "paIgnoreSession" to "false",

                        "section" to section,
                        "sectionOrder" to sectionOrder.toString(),
                        "column" to column.toString(),
                        "row" to row.toString(),
                        "contentId" to contentID
                ),
                dimensions,
                metrics)
    }

    /**
     * Adds the bounce flags and the content id (if any) as internal dimensions; caller dimensions
     * still override them inside buildDimensions.
     */
    private fun trackPlayerEvent(
            eventName: String,
            contentID: String?,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = mutableMapOf(),
            videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val finalDimensions = mutableMapOf(
                "paIsBounce" to "false",
                "paIgnoreSession" to "false"
        )

        contentID?.let {
            finalDimensions["contentId"] = contentID
        }

        fireEventAdapter(
                eventName,
                finalDimensions,
                dimensions,
                metrics,
                videoAdapterIdentifier)
    }

    /**
     * Generates a User Profile Selected event. This method is used internally.
     */
    private fun userProfileSelectedEvent(
            profileId: String,
            profileType: String? = null,
            dimensions: Map<String, String>? = null,
            metrics: Map<String, Double> = HashMap()
    ) {
        // ignoreSession true yields paIgnoreSession "true", the same as the login event that
        // usually comes just before this one.
        val profileDimensions = getUserProfileDimensions(profileId, profileType, true)

        fireEventInternal(
                "User Profile Selected",
                EventTypes.userProfile,
                profileDimensions,
                dimensions,
                metrics)
    }

    /**
     * Saves adapter reference.
     *
     * @param adapter
     * Adapter previously set to Analytics
     */
    fun adapterAfterSet(adapter: VideoAdapter) {
        if (!initialized) {
            return
        }

        adapters[adapter.identifier] = adapter
        // Hooking the request listener is what makes the adapter's "start" request produce a
        // tracked event.
        adapter.addOnWillSendRequestListener(videoRequestListener)
    }

    /**
     * Removes adapter reference.
     *
     * @param videoAdapterIdentifier
     * Identifier of the adapter to remove
     */
    fun adapterBeforeRemove(videoAdapterIdentifier: String) {
        adapters[videoAdapterIdentifier]?.removeOnWillSendRequestListener(videoRequestListener)
        adapters.remove(videoAdapterIdentifier)
        pendingVideoEvents.remove(videoAdapterIdentifier)
    }

    /**
     * Generates a start event. This function is called automatically and shouldn't be used for
     * other purposes.
     */
    fun adapterTrackStart(videoAdapterIdentifier: String) {
        if (initialized) {
            trackPlayerInteraction("start", mutableMapOf(), mutableMapOf(), videoAdapterIdentifier)
        }
    }

    /**
     * Cancels both the pending task and its Timer thread; calling it with nothing pending does
     * nothing.
     */
    fun contentFocusOut() {
        contentHighlightTimeout?.cancel()
        contentHighlightTimeout = null
        contentHighlightTimer?.cancel()
        contentHighlightTimer = null
    }

    /**
     * Runs at most once; the destroying flag stops re-entry while teardown is in progress and
     * destroyed is set only at the end.
     */
    fun destroy() {
        if(isDestroying || isDestroyed) return
        isDestroying = true
        NpawLog.analytics.warn("ProductAnalytics instance destroyed through destroy()")
        // Stops the session first, before the adapters are detached.
        endSession()
        // Iterates over a copy of the keys because adapterBeforeRemove removes entries from
        // adapters during the loop.
        for (adapterKey in adapters.keys.toList()) {
            adapterBeforeRemove(adapterKey)
        }
        removeVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
        contentHighlightTimer?.cancel()
        contentHighlightTimer = null
        isDestroyed = true
    }

    /**
     * Stops the session without starting a new one; tracking calls still pass checkState
     * afterwards.
     */
    fun endSession() {
        if (!initialized) {
            NpawLog.analytics.warn("Cannot end session since Product Analytics is uninitialized.")
            return
        }

        session.stop()
    }

    /**
     * Must be called before any tracking: it stores the screen name and settings, validates the
     * settings, resolves the user identity from analyticsOptions and opens a new session.
     */
    fun initialize(
            screenName: String,
            productAnalyticsSettings: ProductAnalyticsSettings
    ) {
        this.screenName = screenName
        this.productAnalyticsSettings = productAnalyticsSettings
        productAnalyticsSettings.validate()

        // Set before newSession below, which would otherwise refuse to run.
        initialized = true

        // An existing identity is kept as registered with its configured profile; no identity
        // (including "unregistered user") becomes an anonymous user.
        val userId = getUserId()
        if (userId == null) {
            setAnonymousUserOptions()
        } else {
            setAuthenticatedUserOptions(userId, getProfileId())
        }

        newSession()
    }

    fun isDestroyed(): Boolean {
        return isDestroyed
    }

    fun isDestroying(): Boolean {
        return isDestroying
    }

    /**
     * Restarts the session by stopping the current one and starting another; used after every
     * identity change.
     */
    fun newSession() {
        if (!initialized) {
            NpawLog.analytics.warn("Cannot start a new session since Product Analytics is " +
                    "uninitialized.")
            return
        }

        session.stop()
        session.start()
    }

    /**
     * Holds the arguments of a queued player event so handlePlayerEvent can replay it unchanged
     * once the adapter starts.
     */
    class PendingVideoEvent(
            val eventName: String,
            val contentId: String?,
            val dimensions: Map<String, String>?,
            val metrics: Map<String, Double>
    )

    /**
     * Each constant's value is sent as the eventType dimension; the constant names are used only
     * in code.
     */
    enum class EventTypes(val value: String) {
        userProfile("User Profile"),
        user("User"),
        navigation("Navigation"),
        attribution("Attribution"),
        section("Section"),
        contentPlayback("Content Playback"),
        search("Search"),
        externalApplication("External Application"),
        engagement("Engagement"),
        interaction("Interaction"),
        custom("Custom Event")
    }
}
