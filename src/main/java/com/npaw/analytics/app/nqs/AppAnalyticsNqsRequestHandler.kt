/*
 * Queues analytics requests for named services and sends them one at a time from a single IO
 * coroutine through coreAnalytics.pushData. execute() fills in params from the params repository,
 * lets each listener see them, and enqueues the request; the requestJob worker takes requests in
 * order, blocking while the deque is empty. Beats skip the queue: startBeats registers a periodic
 * push whose params are rebuilt by executeBeats on each firing. destroy() sets a flag, cancels the
 * worker scope, enqueues a sentinel to wake the worker, and waits up to one second for it to
 * finish.
 */
package com.npaw.analytics.app.nqs

import android.os.SystemClock

import com.npaw.analytics.app.WillSendRequestListener
import com.npaw.analytics.utils.Log.analytics
import com.npaw.core.CoreAnalytics
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.NpawCore
import com.npaw.shared.core.params.repository.ParamsRepository
import com.npaw.shared.extensions.Log

import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingDeque

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * @suppress
 * @hide
 */
internal class AppAnalyticsNqsRequestHandler(private val eventConsumer: EventConsumer,
                                             private val httpMethod: HttpMethod,
                                             private val coreAnalytics: CoreAnalytics,
                                             private val paramsRepository: ParamsRepository,
                                             private val arrayWillSendListeners: List<WillSendRequestListener>) {
    /**
     * Unbounded, thread-safe deque shared by callers of execute and the worker coroutine.
     */
    private val requestQueue = LinkedBlockingDeque<AppAnalyticsRequest>()
    /**
     * Sentinel that destroy puts in the queue so a worker blocked in take() wakes up and the loop
     * can end.
     */
    private val DESTROY_SERVICE_REQUEST = AppAnalyticsRequest("DESTROY_SERVICE", HashMap())
    /**
     * Baseline for the beat diffTime. elapsedRealtime is monotonic, so changes to the wall clock
     * do not skew the difference.
     */
    private var lastSentElapsedRealtime = SystemClock.elapsedRealtime()
    /**
     * A separate scope lets destroy's wait loop keep running after coroutineScope is cancelled.
     */
    private val destroyScope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
        Log.analytics.error("Error destroying NQSAnalyticsService: $throwable")
    })
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.analytics.error("AppAnalyticsNqsRequestHandler err: $throwable")
    }
    private val coroutineScope = CoroutineScope(Dispatchers.IO + exceptionHandler)
    /**
     * Launched at construction, so the worker runs from the start. After cancellation, isActive is
     * false, but the loop still goes on while requests remain in the queue.
     */
    private val requestJob = coroutineScope.launch {
        while (isActive || requestQueue.size > 0) {
            executeRequest()
        }
    }

    /**
     * Volatile because caller threads read it and destroy writes it.
     */
    @Volatile
    var isDestroying = false
        private set

    @Volatile
    var isDestroyed = false
        private set

    init {
        // Fires whether the loop exits normally or the job is cancelled or fails.
        requestJob.invokeOnCompletion {
            isDestroyed = true
        }
    }

    @JvmOverloads
    fun execute(event: String?, extraParams: Map<String, String>? = mapOf(), onSuccess: (() -> Unit)? = {}, onFail: (() -> Unit)? = {}) {
        // Once destruction starts, requests are dropped without calling either callback.
        if (isDestroying || isDestroyed) return
        val success: () -> Unit = onSuccess ?: {}
        val failed: () -> Unit = onFail ?: {}
        val params = extraParams ?: mapOf()

        // A null event is logged and dropped, and its callbacks are never called.
        if (event == null) {
            Log.analytics.warn("`execute` : wrong params, event is null. Ignoring...")
            return
        }

        // Events missing from PARAMS_MAP get no listed params, so getParams works only from the
        // extra params.
        val paramsToValidate = LinkedList<String>()
        PARAMS_MAP[event]?.let { paramsToValidate.addAll(it) }

        // A mutable copy goes to every listener in list order before it is enqueued, so any
        // changes a listener makes are sent.
        val parsedParams = paramsRepository.getParams(
            params = paramsToValidate,
            additionalParams = params
        ).toMutableMap()

        arrayWillSendListeners.forEach {
            it.willSendRequest(event, parsedParams)
        }

        requestQueue.add(AppAnalyticsRequest(
            service = event,
            params = parsedParams,
            onSuccessCallback = success,
            onFailCallback = failed
        ))
    }

    /**
     * Each call moves the baseline forward, whether the call is periodic or forced. Example: a
     * previous beat at 10000 ms and now 40000 ms gives diffTime "30000".
     */
    private fun executeBeats(): Map<String, String> {
        val currentRealtime = SystemClock.elapsedRealtime()
        val diffTimeInMs = currentRealtime - lastSentElapsedRealtime

        lastSentElapsedRealtime = currentRealtime

        val additionalParams = mutableMapOf("diffTime" to diffTimeInMs.toString())

        val paramsToValidate = LinkedList<String>()
        PARAMS_MAP["infinity/session/beat"]?.let { paramsToValidate.addAll(it) }

        val parsedParams = paramsRepository.getParams(
            params = paramsToValidate,
            additionalParams = additionalParams
        ).toMutableMap()

        arrayWillSendListeners.forEach {
            it.willSendRequest("infinity/session/beat", parsedParams)
        }

        return parsedParams
    }

    private fun executeRequest() {
        // Blocks the IO thread until a request arrives.
        val request = requestQueue.take()

        // Requests still queued behind the sentinel are discarded, and their callbacks never run.
        if (request == DESTROY_SERVICE_REQUEST) {
            requestQueue.clear()
            return
        }
        // Checked when the request is sent, not when it is enqueued. While analytics is disabled,
        // the request still goes through pushData but to EventConsumer.BLACK_HOLE.
        val consumer = if (coreAnalytics.isEnabled) eventConsumer else EventConsumer.BLACK_HOLE

        coreAnalytics.pushData(
            eventConsumer = consumer,
            service = request.service,
            httpMethod = httpMethod,
            params = request.params,
            onSuccessCallback = request.onSuccessCallback,
            request.onFailCallback
        )
    }

    /**
     * Maps each service name to the param names fetched for it. The getter builds a new map on
     * every access.
     */
    private val PARAMS_MAP: Map<String, List<String>>
        get() = mapOf(
            "infinity/session/start" to listOf(
                "appName",
                "appReleaseVersion",
                "contentLanguage",
                "connectionType",
                "deviceInfo",
                "deviceUUID",
                "dimensions",
                "ip",
                "isp",
                "language",
                "navContext",
                "obfuscateIp",
                "privacyProtocol",
                "param1",
                "param2",
                "param3",
                "param4",
                "param5",
                "param6",
                "param7",
                "param8",
                "param9",
                "param10",
                "param11",
                "param12",
                "param13",
                "param14",
                "param15",
                "param16",
                "param17",
                "param18",
                "param19",
                "param20",
                "referer",
                "username",
                "userType",
                "adsBlocked",
                "edid",
                "triggeredEvents"
            ),
            "infinity/session/event" to listOf(
                "navContext", "triggeredEvents",
            ),
            "infinity/session/nav" to listOf(
                "navContext", "username", "triggeredEvents"
            ),
            "infinity/session/beat" to listOf("sessionMetrics"),
            "infinity/session/stop" to listOf(
                "sessionMetrics", "triggeredEvents"
            )
        )

    /**
     * The order matters: the flag stops new execute calls, cancel makes isActive false, and the
     * sentinel unblocks take().
     */
    fun destroy() {
        if (isDestroyed || isDestroying) return

        isDestroying = true

        try {
            coroutineScope.cancel()
        } catch (_: Exception) {
        }

        requestQueue.put(DESTROY_SERVICE_REQUEST)

        destroyScope
            .launch {
                try {
                    // Checks every 50 ms, for up to 1000 ms, whether the worker has finished.
                    withTimeout(1000) {
                        while (!isDestroyed) {
                            delay(50)
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    // On timeout, pending requests are dropped and the sentinel is queued again.
                    // isDestroyed is then set either way.
                    requestQueue.clear()
                    requestQueue.add(DESTROY_SERVICE_REQUEST)
                }
                isDestroyed = true
            }
            .apply {
                // Once the watcher finishes, its own scope is cancelled too.
                invokeOnCompletion {
                    try {
                        destroyScope.cancel("AppAnalytics instance destroyed through destroy()")
                    } catch (_: java.lang.Exception) {
                    }
                }
            }
    }

    /**
     * Sends immediately, bypassing the queue and the isEnabled check.
     */
    fun forceSendBeat() {
        if (isDestroying || isDestroyed) return

        coreAnalytics.pushData(
            eventConsumer = eventConsumer,
            service = "infinity/session/beat",
            httpMethod = httpMethod,
            params = executeBeats()
        )
    }

    fun startBeats() {
        if (isDestroying || isDestroyed) return

        // Stopping first sends one beat and removes any periodic push already registered, so there
        // is only one periodic push at a time.
        stopBeats()
        lastSentElapsedRealtime = SystemClock.elapsedRealtime()
        // Passes a function reference so params and diffTime are recomputed on each periodic
        // firing.
        val requestParams = NpawCore.RequestParams(::executeBeats)

        val expirationMs = coreAnalytics.fastDataConfig.beatTimeMS

        coreAnalytics.pushPeriodicDataFromCallback(
            tag = "infinity/session/beat",
            eventConsumer = eventConsumer,
            service = "infinity/session/beat",
            intervalMs = expirationMs,
            httpMethod = httpMethod,
            params = requestParams
        )
    }

    fun stopBeats() {
        // A final beat goes out before the periodic push is unregistered.
        forceSendBeat()
        coreAnalytics.unregisterPeriodicPush("infinity/session/beat")
    }
}
