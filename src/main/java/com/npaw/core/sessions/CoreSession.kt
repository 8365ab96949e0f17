package com.npaw.core.sessions

import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.shared.core.sessions.Session

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Root session of the Core module session chain.
 *
 * Its responsibilities are:
 * - Request the configuration (`requestConfig`) asynchronously
 * - Transition from `State.INIT` to `State.READY` once a valid configuration is received
 *
 * @param fastDataService The [FastDataService] used to request configuration.
 * @param retryInterval Minimum interval between configuration retry attempts in milliseconds.
 */
internal class CoreSession(
    private val fastDataService: FastDataService,
    private val retryInterval: Long = 1000
) : Session(fastDataService.defaultFastDataConfig, null) {

    /** Epoch time (ms) of the most recent configuration request attempt. */
    private var lastRequestTime: Long = 0

    /** Guards against concurrent in-flight configuration requests. Only one can run at a time. */
    private val isRequestingConfig = AtomicBoolean(false)

    /**
     * This block must stay below the property declarations, because requestConfig reads
     * lastRequestTime and isRequestingConfig.
     */
    init {
        init()
    }
    
    /**
     * Requests the configuration from FastData service asynchronously.
     *
     * Only executes if the session is in `State.INIT` and the retry interval has elapsed.
     * An atomic compare-and-set guard ensures only one request runs at a time.
     */
    private fun requestConfig() {
        val currentTime = System.currentTimeMillis()
        // lastRequestTime starts at 0, so the first call always passes. With the default 1000 ms,
        // a call 400 ms after an attempt returns here.
        if (currentState != State.INIT || currentTime - lastRequestTime < retryInterval) return

        // Only the caller that flips the flag from false to true starts a request. The flag is
        // cleared when the coroutine completes.
        if (isRequestingConfig.compareAndSet(false, true)) {
            lastRequestTime = currentTime

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val config = fastDataService.requestConfig()
                    // A null or empty token leaves the session in INIT, so a later init() can
                    // retry.
                    if (!config.token.isNullOrEmpty()) {
                        this@CoreSession.config = config
                        if (state == State.INIT) {
                            updateState(State.READY)
                        }
                    } else {
                        updateState(State.INIT)
                    }
                } catch (e: Exception) {
                    updateState(State.INIT)
                }
            }.invokeOnCompletion {
                isRequestingConfig.set(false)
            }
        }
    }

    /**
     * Initiates the session self-configuration by requesting the service config.
     */
    override fun init() {
        requestConfig()
    }
}
