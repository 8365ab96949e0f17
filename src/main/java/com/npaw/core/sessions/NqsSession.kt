/*
 * Queues session analytics requests, adds parameters to them and sends them through CoreAnalytics
 * on a background coroutine loop, and also sends periodic beats driven by a Timer. execute looks
 * up the parameter keys for the event, fills them in from ParamsRepository, cuts sessionMetrics
 * down to the values that changed, notifies the listeners and enqueues a SessionRequest. The loop
 * started in init takes requests one at a time and pushes them. Beats skip the queue and are
 * pushed straight from timer callbacks. destroy stops the beats, cancels the loop, posts a
 * sentinel request so the blocking take returns, then waits up to one second before forcing the
 * destroyed flag.
 */
package com.npaw.core.sessions

import android.os.SystemClock

import com.npaw.core.CoreAnalytics
import com.npaw.core.util.Timer
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.core.sessions.Session
import com.npaw.shared.extensions.Log

import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import org.json.JSONObject

internal class NqsSession(
    private val eventConsumer: EventConsumer,
    private val httpMethod: HttpMethod,
    private val coreAnalytics: CoreAnalytics,
    private val paramsRepository: ParamsRepository,
    private val arraySendListeners: List<OnSendRequestListener>,
    val session: CoreSession
) :
    Session(session.config, session), Timer.TimerEventListener {

    companion object {
        /**
         * 120000 ms is two minutes, used when config.sessionTime is not positive.
         */
        private const val DEFAULT_SESSION_TIMEOUT_MS = 120000L
        /**
         * 172800000 ms is 48 hours, passed to ExpirationManager as the maximum session duration.
         */
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 172800000L
    }

    /**
     * Gets the timeout as it is at construction; the state getters below pass a freshly read
     * timeout on each check.
     */
    private val expirationManager = ExpirationManager(
        this,
        sessionTimeoutMs,
        DEFAULT_MAX_DURATION_SESSION_MS
    )

    @Volatile
    private var _lastSessionMetrics: MutableMap<String, Any>? = null
    /**
     * Creates the map lazily under the instance lock, the same lock that
     * processSessionMetricsParams and stopBeats hold while they touch it.
     */
    private val lastSessionMetrics: MutableMap<String, Any>
        get() = synchronized(this) {
            _lastSessionMetrics ?: mutableMapOf<String, Any>().also { _lastSessionMetrics = it }
        }

    private val sessionTimeoutMs: Long
        get() {
            val timeout = config.sessionTime
            // sessionTime is in seconds, so 30 gives 30000 ms, and 0 or a negative value gives
            // 120000 ms.
            return if (timeout > 0) timeout * 1000L else DEFAULT_SESSION_TIMEOUT_MS
        }

    override fun getState(): State {
        // The expiration check runs before every state read, so the reads here and in isActive and
        // isExpired reflect any timeout reached since the last check.
        expirationManager.checkExpiration(sessionTimeoutMs)
        return currentState
    }

    override fun isActive(): Boolean {
        expirationManager.checkExpiration(sessionTimeoutMs)
        return super.isActive()
    }

    override fun isExpired(): Boolean {
        expirationManager.checkExpiration(sessionTimeoutMs)
        return super.isExpired()
    }

    var timer: Timer? = null
        set(value) {
            field = value
        }

    @Volatile
    var beatsRunning = false

    /**
     * Baseline for diffTime in beats; 0 means no baseline has been taken yet.
     */
    private var lastSentElapsedRealtime = 0L
    /**
     * Set once a start request has been enqueued, and beats are only sent after that.
     */
    private var startSent = false

    /**
     * Keep references of listeners to remove
     */
    private val listener by lazy {
        { _: State, newState: State ->
            if (newState == State.READY) {
                // Beats resume on READY only if they were running before the state changed.
                if (beatsRunning) {
                    startBeats()
                }
            } else if (newState == State.EXPIRED) {
                // Copies expiration onto the wrapped CoreSession so both report the same state.
                session.updateState(State.EXPIRED)
            } else if (newState == State.STOPPED) {
                removeListener()
            }
        }
    }

    override fun onRequestSent() {
        expirationManager.onRequestSent()
    }

    init {
        addStateListener(listener)

        coreAnalytics.registerCommonVariable("appAnalytics", "appSession", this)
    }

    /** Current event consumer to choose */
    private val currentEventConsumer: EventConsumer
        get() = if (coreAnalytics.isEnabled) eventConsumer else EventConsumer.BLACK_HOLE

    /**
     * The deque itself is unbounded; execute applies REQUEST_QUEUE_LIMIT by hand.
     */
    private val requestQueue = LinkedBlockingDeque<SessionRequest>()

    private val REQUEST_QUEUE_LIMIT = 100

    /**
     * Sentinel recognised by equality in executeRequest; it carries no params.
     */
    private val DESTROY_SERVICE_REQUEST =
        SessionRequest("DESTROY_SERVICE", hashMapOf(), this)

    /**
     * Flag to stop posting in the queue, if [destroy] has been called
     */
    private val destroyed = AtomicBoolean(false)
    /**
     * destroying is set when destroy begins; destroyed is set once the request loop completes or
     * the wait in destroy ends.
     */
    private val destroying = AtomicBoolean(false)

    val isDestroyed: Boolean
        get() = destroyed.get()

    val isDestroying: Boolean
        get() = destroying.get()

    private val requestJob: DisposableHandle

    private val destroyScope = CoroutineScope(
        Dispatchers.Default + CoroutineExceptionHandler { _, exception ->
            Log.core.error("Error destroying NQSAnalyticsService: $exception")
        }
    )

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.core.error("NqsSession err: $exception")
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Default + exceptionHandler)

    init {
        // The loop keeps draining queued requests even after the scope is cancelled. take blocks a
        // Default thread while the queue is empty.
        requestJob = coroutineScope.launch {
            while (isActive || requestQueue.size > 0) {
                executeRequest()
            }
        }.invokeOnCompletion {
            // Runs on normal completion and on cancellation alike; destroy polls this flag.
            destroyed.set(true)
        }
    }

    /**
     * Builds a new map on each access. An event not listed here gets no repository keys, so only
     * its extraParams are sent.
     */
    private val PARAMS_MAP: Map<String, List<String>>
        get() = mapOf(
            "infinity/session/start" to listOf(
                "appName", "appReleaseVersion", "contentLanguage", "connectionType", "deviceInfo",
                "deviceUUID", "dimensions", "sessionMetrics", "ip", "isp", "language", "libVersion",
                "navContext", "obfuscateIp", "privacyProtocol", "param1", "param2", "param3", "param4",
                "param5", "param6", "param7", "param8", "param9", "param10", "param11", "param12",
                "param13", "param14", "param15", "param16", "param17", "param18", "param19", "param20",
                "referer", "username", "profileId", "userType", "adsBlocked", "edid", "triggeredEvents"
            ),
            "infinity/session/event" to listOf("navContext", "triggeredEvents"),
            "infinity/session/event/stop" to listOf("navContext", "triggeredEvents"),
            "infinity/session/nav" to listOf("navContext", "username", "profileId", "triggeredEvents"),
            "infinity/session/beat" to listOf("sessionMetrics"),
            "infinity/session/stop" to listOf("sessionMetrics", "triggeredEvents"),
            "infinity/session/error" to listOf<String>()
        )

    @JvmOverloads
    fun execute(
        event: String?,
        extraParams: Map<String, String>? = emptyMap(),
        onSuccessCallback: (() -> Unit)? = {},
        onFailCallback: (() -> Unit)? = {},
        session: Session? = null
    ) {
        /**
         * The queue won't accept any action after a destroy call
         */
        if (isDestroying || isDestroyed) {
            return
        }

        // Java callers may pass nulls explicitly, so they are replaced with empty values.
        val realParams = extraParams ?: emptyMap()
        val realOnSuccessCallback = onSuccessCallback ?: {}
        val realOnFailCallback = onFailCallback ?: {}

        if (event == null) {
            Log.core.warn("`execute` : wrong params, event is null. Ignoring...")
            return
        }

        val keys = LinkedList<String>()
        PARAMS_MAP[event]?.let { keys.addAll(it) }
        val enhancedParams = paramsRepository.getParams(keys, realParams).toMutableMap()
        // May rewrite sessionMetrics to the changed values only, or remove it.
        processSessionMetricsParams(enhancedParams)

        // willSendRequest fires before the limit check, so listeners can see requests that are
        // then discarded.
        arraySendListeners.forEach { it.willSendRequest(event, enhancedParams) }

        // Locking on requestQueue keeps the size check and the add atomic against other execute
        // calls.
        synchronized(requestQueue) {

            // A request is rejected only when more than 100 are already waiting, so 101 can be
            // queued and the 102nd is dropped.
            if (requestQueue.size > REQUEST_QUEUE_LIMIT) {
                Log.core.error("Request queue limit exceeded on NqsSession. Discarded data to ${eventConsumer.name} ->  $event - $enhancedParams")

                // On discard only the caller's fail callback runs; listeners get no
                // didSendRequest.
                realOnFailCallback()

                /**
                 * Discard if queue is too large
                 */
                return
            }

            // The wrapped callbacks notify listeners before the caller's callback. The target
            // session defaults to this one, and executeRequest checks that session's INIT state.
            requestQueue.add(
                SessionRequest(
                    event,
                    enhancedParams,
                    session ?: this,
                    {
                        arraySendListeners.forEach { it.didSendRequest(event, enhancedParams, true) }
                        realOnSuccessCallback()
                    },
                    {
                        arraySendListeners.forEach { it.didSendRequest(event, enhancedParams, false) }
                        realOnFailCallback()
                    }
                )
            )
        }

        // Set when the start request is queued, not when it is delivered.
        if (event == "infinity/session/start") {
            startSent = true
        }
    }

    /**
     * diffTime is the milliseconds since the previous beat baseline: last at 10000 and now 15000
     * gives "5000". The baseline then moves to now.
     */
    private fun executeBeats(): MutableMap<String, String> {
        val currentElapsed = SystemClock.elapsedRealtime()
        val diff = currentElapsed - lastSentElapsedRealtime
        lastSentElapsedRealtime = currentElapsed

        val diffParams = mutableMapOf("diffTime" to diff.toString())

        val keys2 = LinkedList<String>()
        PARAMS_MAP["infinity/session/beat"]?.let { keys2.addAll(it) }
        val enhancedParams = paramsRepository.getParams(keys2, diffParams).toMutableMap()
        processSessionMetricsParams(enhancedParams)

        return enhancedParams
    }

    /**
     * Sends the request to NQS
     */
    private suspend fun executeRequest() {
        // Blocks until a request or the destroy sentinel arrives.
        val nextRequest = requestQueue.take()

        // Drops everything still queued; with the scope cancelled and the queue empty, the loop
        // condition then ends the loop.
        if (nextRequest == DESTROY_SERVICE_REQUEST) {
            requestQueue.clear()
            return
        }

        // For NQS, an uninitialised target session is initialised first. The request goes back to
        // the front so order is kept, and it is retried on the next pass after 50 ms.
        if (nextRequest.session.getState() == State.INIT && currentEventConsumer == EventConsumer.NQS) {
            requestQueue.putFirst(nextRequest)
            nextRequest.session.init()
            delay(50)
            return
        }

        // When analytics is disabled, currentEventConsumer is BLACK_HOLE.
        coreAnalytics.pushData(
            currentEventConsumer,
            nextRequest.service,
            httpMethod,
            nextRequest.params,
            this,
            nextRequest.onSuccessCallback,
            nextRequest.onFailCallback
        )
    }

    /**
     * Beats bypass the queue and its limit and are pushed directly.
     */
    private fun forceSendBeat() {

        if (isDestroying || isDestroyed) {
            return
        } else if (startSent && this.isActive()) {
            val params = executeBeats()

            arraySendListeners.forEach { it.willSendRequest("infinity/session/beat", params) }

            coreAnalytics.pushData(
                currentEventConsumer,
                "infinity/session/beat",
                httpMethod,
                params,
                this,
                { arraySendListeners.forEach { it.didSendRequest("infinity/session/beat", params, true) } },
                { arraySendListeners.forEach { it.didSendRequest("infinity/session/beat", params, false) } }
            )
        }
    }

    override fun onTimerEvent(delta: Long) {
        forceSendBeat()
    }

    /**
     * Expects a JSON object of name to {"value": ...}, keeping numeric values only. If the last
     * metrics were {a:1,b:2} and now {a:1,b:3}, the result is {"b":{"value":3}}. Unparseable input
     * removes the param.
     */
    private fun processSessionMetricsParams(params: MutableMap<String, String>) {
        val metricsString = params["sessionMetrics"] ?: return

        val currentMetricsMap = mutableMapOf<String, Any>()

        try {
            val metricsJson = JSONObject(metricsString)
            val keys = metricsJson.keys()

            while (keys.hasNext()) {
                val key = keys.next() as String
                val metricObject = metricsJson.optJSONObject(key) ?: continue

                when (val value = metricObject.opt("value")) {
                    is Number -> currentMetricsMap[key] = value
                    else -> continue
                }
            }
        } catch (e: Exception) {
            params.remove("sessionMetrics")
            return
        }

        val diffMetrics = mutableMapOf<String, Any>()

        synchronized(this) {
            for ((key, value) in currentMetricsMap) {
                // Uses boxed equality, so an Int 1 and a Double 1.0 count as different. Metrics
                // that disappear are not reported.
                if (lastSessionMetrics[key] != value) {
                    diffMetrics[key] = value
                }
            }

            // The snapshot is replaced entirely, so the next comparison is against exactly this
            // call's values.
            lastSessionMetrics.clear()
            lastSessionMetrics.putAll(currentMetricsMap)
        }

        // When nothing changed, the param is removed rather than sent empty.
        if (diffMetrics.isEmpty()) {
            params.remove("sessionMetrics")
            return
        }

        val newMetricsJson = JSONObject()

        for ((key, value) in diffMetrics) {
            val metricObject = JSONObject().apply {
                put("value", value)
            }
            newMetricsJson.put(key, metricObject)
        }

        val jsonString = newMetricsJson.toString()
        params["sessionMetrics"] = jsonString
    }

    internal fun removeListener() {
        removeStateListener(listener)
    }

    /**
     * Cancellation failures are swallowed so destroy can always finish.
     */
    private fun safeCancel(
        scope: CoroutineScope,
        message: String? = null,
        cause: Throwable? = null
    ) {
        try {
            if (message != null) {
                scope.cancel(CancellationException(message, cause))
            } else {
                scope.cancel()
            }
        } catch (ignored: Exception) {
            /* ignored */
        }
    }

    fun destroy() {
        // getAndSet lets only the first caller go on; later or concurrent calls return.
        if (isDestroyed || destroying.getAndSet(true)) {
            return
        }

        // destroying is already true here, so the forceSendBeat inside stopBeats returns without
        // sending.
        stopBeats()

        /**
         * Use [safeCancel] to avoid any 'Job is cancelling' errors.
         */
        safeCancel(coroutineScope)

        /**
         * Send the destroy service request, so the request loop clears the queue.
         */
        requestQueue.put(DESTROY_SERVICE_REQUEST)

        // Polls every 50 ms for up to 1000 ms for the request loop to finish.
        destroyScope.launch {
            try {
                withTimeout(1000) {
                    while (!isDestroyed) {
                        delay(50)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                /**
                 * We were unable to cleanly destroy, let's cancel it forcibly
                 */
                safeCancel(coroutineScope)
                requestQueue.clear()
            }

            // Reached on both paths, so destroyed is set even if the loop has not completed.
            destroyed.set(true)
        }.apply {
            // destroyScope is cancelled once the wait ends, so it launches nothing more.
            invokeOnCompletion {
                try {
                    safeCancel(
                        destroyScope,
                        "NqsSession instance destroyed through destroy()"
                    )
                } catch (ignored: Exception) { /* */
                }
            }
        }

        removeListener()

        session.disposed()
        session.updateState(State.STOPPED)
    }

    fun startBeats() {
        if (isDestroyed || isDestroying) return

        beatsRunning = true

        // The first start only sets the baseline. On later restarts a beat is sent at once if more
        // than half the interval has passed, e.g. 20000 ms elapsed with beatTimeMS 30000.
        if (lastSentElapsedRealtime == 0L) { // if it's the first initialization
            lastSentElapsedRealtime = SystemClock.elapsedRealtime()
        } else if (SystemClock.elapsedRealtime() - lastSentElapsedRealtime > config.beatTimeMS / 2) {
            forceSendBeat()
        }

        // Destroys any earlier timer so only one drives onTimerEvent.
        timer?.destroy()
        timer = Timer(this, config.beatTimeMS).apply { start() }
    }

    /**
     * Sends a last beat and stops the beats
     */
    fun stopBeats() {
        // The final beat is sent only if start was sent and the session is still active.
        forceSendBeat()

        synchronized(this) {
            /**
             * Clear metrics so they are sent as 'first metrics' if we come back from pause
             */
            lastSessionMetrics.clear()
        }

        beatsRunning = false
        timer?.destroy()
    }
}
