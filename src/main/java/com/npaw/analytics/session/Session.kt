/*
 * Runs an app-level analytics session that keeps one active NqsSession at a time and sends session
 * start, event, error and stop requests through it. start builds a new NqsSession with
 * createNewSession and begins its beats. stop, in a background coroutine, waits for pending child
 * requests, sends the stop request and then destroys the session. A background listener pauses
 * beats when the app leaves the foreground; on return it either replaces an expired session or
 * resumes beats. Each session assigned to activeSession is tracked in stillAliveSessions so
 * destroy can wait for it and then force-destroy any leftovers.
 */
package com.npaw.analytics.session

import android.app.Application
import com.npaw.analytics.utils.Log as AnalyticsLog
import com.npaw.core.CoreAnalytics
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.sessions.NqsSession
import com.npaw.core.sessions.OnSendRequestListener
import com.npaw.core.util.StringUtil
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepositoryImpl
import com.npaw.shared.core.sessions.Session.State as SessionState
import com.npaw.shared.extensions.Log as CoreLog
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

open class Session internal constructor(
    val coreAnalytics: CoreAnalytics,
    private val analyticsOptions: AnalyticsOptions,
    private val application: Application,
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod
) {

    // Active NQS session
    internal var activeSession: NqsSession? = null
        set(value) {
            // Each assignment drops tracked sessions that are already destroyed and records the
            // new one unless it is already tracked. The list lock makes this prune-and-add step
            // atomic with destroy's loops.
            synchronized(stillAliveSessions) {
                var containsActiveSession = false

                // filter visits every element, so the flag notes the new value anywhere in the
                // list while the result holds only destroyed sessions. Example: with [A destroyed,
                // B] and value B, A is removed and B is not added twice.
                val sessionsToRemove = stillAliveSessions.filter {
                    containsActiveSession =
                        containsActiveSession || (it == value)
                    it.isDestroyed
                }

                stillAliveSessions.removeAll(sessionsToRemove)

                if (!containsActiveSession) {
                    stillAliveSessions.add(value)
                }
            }
            // The field is written only after the tracking list is updated.
            field = value
        }

    /**
     * Both flags are volatile because destroy's coroutines and stop's wait loop read them from
     * other threads.
     */
    @Volatile
    var isDestroyed = false
        private set

    @Volatile
    var isDestroying = false
        private set

    /**
     * This same list instance is handed to every NqsSession in createNewSession, so adding or
     * removing a listener here affects the live session.
     */
    private val arrayOnSendRequestListener =
        Collections.synchronizedList(mutableListOf<OnSendRequestListener>())

    private val arrayOnSessionExpiredListener =
        Collections.synchronizedList(mutableListOf<OnSessionExpiredListener>())

    // NQS sessions
    private val stillAliveSessions by lazy {
        // Compound reads and writes take the list's own lock, since synchronizedList only guards
        // single calls.
        Collections.synchronizedList(mutableListOf<NqsSession>())
    }

    /**
     * The lazy delegate creates one lambda, which is attached to every NqsSession this class
     * creates.
     */
    private val sessionListener:
            ((oldState: SessionState, newState: SessionState) -> Unit) by lazy {
        { _, newState ->
            when (newState) {
                // Only EXPIRED is acted on: it notifies each registered expiry listener.
                SessionState.EXPIRED -> {
                    AnalyticsLog.getAnalytics(CoreLog)
                        .verbose("Session ${activeSession?.config?.token} has expired.")

                    arrayOnSessionExpiredListener.forEach { it.onSessionExpired() }
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Built on first access from the application context.
     */
    val sessionParams: SessionParams by lazy {
        SessionParams(analyticsOptions, application.applicationContext)
    }

    /**
     * getAndSet makes the check and the flip atomic, so a second start or stop in a row does
     * nothing.
     */
    private val isSessionStarted = AtomicBoolean(false)

    private val backgroundDetectionListener = object : BackgroundDetectionListener {
        override fun onEnterBackground() {
            // Beats are paused only, and the session itself stays active.
            if (isStarted() && analyticsOptions.isAutoDetectBackground) {
                activeSession?.stopBeats()
            }
        }

        override fun onEnterForeground() {
            if (isStarted() && analyticsOptions.isAutoDetectBackground) {
                // recoverSession returns true after replacing an expired session, and start
                // already begins beats for it, so beats resume here only for a session that is
                // still valid.
                if (!recoverSession()) {
                    activeSession?.startBeats()
                }
            }
        }
    }

    /**
     * A dedicated scope whose handler logs failures from destroy's cleanup coroutine; destroy
     * cancels it when done.
     */
    private val destroyScope = CoroutineScope(
        Dispatchers.Default +
                CoroutineExceptionHandler { _, exception ->
                    CoreLog.core.error("Error destroying Session: $exception")
                }
    )

    init {
        // Registered at construction and removed again in destroy.
        coreAnalytics.addBackgroundDetectionListener(backgroundDetectionListener)
    }

    @JvmOverloads
    open fun start(params: Map<String, String>? = hashMapOf()) {
        // A null map is treated as empty.
        val currParams: Map<String, String> = params ?: mutableMapOf()

        if (!isSessionStarted.getAndSet(true)) {
            createNewSession()
            activeSession?.execute("infinity/session/start", currParams)
            activeSession?.startBeats()
        }
    }

    @JvmOverloads
    open fun stop(params: Map<String, String>? = mutableMapOf()) {
        val currParams: Map<String, String> = params ?: mutableMapOf()

        if (isSessionStarted.getAndSet(false)) {
            activeSession?.let { currentActiveSession ->
                if (currentActiveSession.isExpired()) {
                    currentActiveSession.destroy()
                    return
                }

                currentActiveSession.updateState(SessionState.WILL_STOP)

                // A new scope runs the wait and the stop request in the background, so stop
                // returns at once.
                val coroutine = CoroutineScope(Dispatchers.Default)
                coroutine.launch {
                    // Wait for pending child requests before sending the stop, bounded by the timeout
                    withTimeoutOrNull(
                        if (analyticsOptions.appSessionStopTimeout > 0)
                            analyticsOptions.appSessionStopTimeout
                        else
                            3000
                    ) {
                        // Polls every 5 ms, for at most appSessionStopTimeout ms, or 3000 ms when
                        // that option is 0 or less. The loop also ends once destroy begins. On
                        // timeout withTimeoutOrNull returns null instead of throwing, so the stop
                        // request is still sent.
                        while (!currentActiveSession.areAllChildrenDone() && !isDestroying) {
                            delay(5)
                        }
                    }
                    // One callback serves both success and failure, so the session is destroyed
                    // and marked STOPPED whichever way the request ends.
                    val callback = {
                        currentActiveSession.destroy()
                        currentActiveSession.updateState(SessionState.STOPPED)
                    }
                    currentActiveSession.stopBeats()
                    currentActiveSession.execute(
                        "infinity/session/stop",
                        currParams,
                        callbackSuccess = callback,
                        callbackFailure = callback
                    )
                }
            }
        }
    }

    @JvmOverloads
    open fun event(
        eventName: String? = null,
        params: MutableMap<String, String>? = hashMapOf(),
        hasEndDatetime: Boolean = false
    ) {
        // A non-null caller map is changed in place, with name and hasEndDatetime written into it.
        val currParams: MutableMap<String, String> = params ?: mutableMapOf()

        eventName?.let {
            currParams["name"] = eventName
        }

        // The flag is sent as the string "true" and is left out when false.
        if (hasEndDatetime) {
            currParams["hasEndDatetime"] = true.toString()
        }

        // The warning is logged when the safe call yields null, as when no session is active.
        activeSession?.execute("infinity/session/event", currParams)
            ?: AnalyticsLog.getAnalytics(CoreLog)
                .warn("Cannot send event since there is no active session")
    }

    @JvmOverloads
    open fun eventEnd(
        eventName: String? = null,
        params: MutableMap<String, String>? = hashMapOf()
    ) {
        // Same handling as event: the caller's map receives the name.
        val currParams: MutableMap<String, String> = params ?: mutableMapOf()

        eventName?.let {
            currParams["name"] = eventName
        }

        activeSession?.execute("infinity/session/event/stop", currParams)
            ?: AnalyticsLog.getAnalytics(CoreLog)
                .warn("Cannot send event end since there is no active session")
    }

    @JvmOverloads
    open fun fireError(params: Map<String, String>? = hashMapOf()) {
        // Params are sent as given; nothing happens when there is no active session.
        activeSession?.execute("infinity/session/error", params)
    }

    @JvmOverloads
    open fun fireError(
        code: String,
        msg: String,
        metadata: String = "",
        duration: Long = 0,
        params: MutableMap<String, String>? = hashMapOf()
    ) {
        val currParams: MutableMap<String, String> = params ?: mutableMapOf()

        currParams["errorCode"] = code
        currParams["errorMsg"] = msg

        // Empty metadata and non-positive durations are left out; a duration of 1500 is sent as
        // "1500".
        if (metadata.isNotEmpty()) {
            currParams["errorMetadata"] = metadata
        }

        if (duration > 0) {
            currParams["duration"] = duration.toString()
        }

        fireError(currParams)
    }

    fun addOnSendRequestListener(onSendRequestListener: OnSendRequestListener) {
        // Duplicates are ignored, so one listener is registered at most once.
        if (arrayOnSendRequestListener.contains(onSendRequestListener)) {
            return
        }

        arrayOnSendRequestListener.add(onSendRequestListener)
    }

    fun removeOnSendRequestListener(onSendRequestListener: OnSendRequestListener) {
        arrayOnSendRequestListener.remove(onSendRequestListener)
    }

    fun addOnSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener) {
        if (arrayOnSessionExpiredListener.contains(onSessionExpiredListener)) {
            return
        }

        arrayOnSessionExpiredListener.add(onSessionExpiredListener)
    }

    fun removeOnSessionExpiredListener(onSessionExpiredListener: OnSessionExpiredListener) {
        arrayOnSessionExpiredListener.remove(onSessionExpiredListener)
    }

    /**
     * Only destroy calls this and the method below.
     */
    private fun clearOnSendRequestListener() {
        arrayOnSendRequestListener.clear()
    }

    private fun clearOnSessionExpiredListener() {
        arrayOnSessionExpiredListener.clear()
    }

    fun isExpired(): Boolean {
        // False when the session is not started or no session exists, even if an old session has
        // expired.
        if (isSessionStarted.get() && activeSession?.isExpired() == true) {
            return true
        }
        return false
    }

    fun isStarted(): Boolean {
        return isSessionStarted.get()
    }

    private fun createNewSession() {
        // Each new NqsSession gets a fresh id from generateNewSession. Its params provider refers
        // back to this Session. Assigning it runs the setter that tracks it.
        activeSession = NqsSession(
            eventConsumer,
            httpMethod,
            coreAnalytics,
            ParamsRepositoryImpl(
                SessionParamsProvider(
                    analyticsOptions,
                    coreAnalytics,
                    this
                ),
                AnalyticsLog.getAnalytics(CoreLog),
                StringUtil
            ),
            arrayOnSendRequestListener,
            coreAnalytics.generateNewSession()
        )
        activeSession?.addStateListener(sessionListener)
    }

    /**
     * Destroys an expired session and clears the started flag so start passes its guard. start
     * then builds a replacement with empty params and begins its beats.
     */
    private fun recoverSession(): Boolean {
        if (activeSession?.isExpired() == true) {
            activeSession?.destroy()
            isSessionStarted.set(false)
            start()
            return true
        }

        return false
    }

    fun destroy() {
        // Any call after the first is ignored.
        if (!isDestroying && !isDestroyed) {
            isDestroying = true
            AnalyticsLog.getAnalytics(CoreLog)
                .warn("Session instance destroyed through destroy()")

            // isDestroying is already true, so stop's wait loop exits at once and the stop request
            // goes out without waiting for children.
            stop()
            coreAnalytics.removeBackgroundDetectionListener(backgroundDetectionListener)

            destroyScope.launch {
                try {
                    withTimeout(
                        1000
                    ) {
                        // Rechecks every 50 ms for up to 1000 ms, holding the lock only during
                        // each check.
                        while (synchronized(stillAliveSessions) { stillAliveSessions.any { !it.isDestroyed } }) {
                            delay(50)
                        }
                    }
                } catch (ex: TimeoutCancellationException) {
                    // On timeout the code goes on to force-destroy the remaining sessions.
                    AnalyticsLog.getAnalytics(CoreLog)
                        .error("Timeout while waiting for Session to be destroyed. Destroyed Session only.")
                }

                synchronized(stillAliveSessions) {
                    // Marking destroyed and clearing happen under the same lock the activeSession
                    // setter uses.
                    stillAliveSessions.forEach { it.destroy() }
                    isDestroyed = true
                    stillAliveSessions.clear()
                }
            }.invokeOnCompletion {
                // Runs when the cleanup job completes, normally or with an error, and then cancels
                // its own scope.
                clearOnSendRequestListener()

                clearOnSessionExpiredListener()

                try {
                    destroyScope.cancel(CancellationException("Session instance destroyed through destroy()"))
                } catch (ex: Exception) {
                    // Do nothing
                }
            }
        }
    }

}
