package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

/**
 * Manages session expiration logic based on inactivity and session duration timeouts.
 *
 * The session is considered expired if:
 * - No requests have been sent within the allowed `timeoutMs`
 * - The total session duration exceeds `maxDurationMs`
 */
internal class ExpirationManager(
    private val session: Session,
    private var timeoutMs: Long,
    private var maxDurationMs: Long
) {

    /** Timestamp of the last request. Used for inactivity timeout. */
    private var lastRequestTime: Long? = null

    /** Timestamp of the first request. Used for total session duration tracking. */
    private var firstRequestTime: Long? = null

    /** Flag indicating whether the session is expired. */
    private var isExpired = false


    /**
     * Checks if the session has expired based on inactivity or total duration.
     *
     * If expired, updates the session state to `State.EXPIRED`.
     *
     * @param currentExpirationTimeoutMs Optional new timeout value to override the default.
     */
    fun checkExpiration(currentExpirationTimeoutMs: Long? = null) = synchronized(this) {
        // A passed timeout replaces the stored one for later checks too.
        currentExpirationTimeoutMs?.let {
            if (it != timeoutMs) timeoutMs = it
        }

        val currentTime = System.currentTimeMillis()
        val lastRequest = lastRequestTime
        val firstRequest = firstRequestTime

        // Until a request is sent, both timestamps are null and nothing expires. The comparison is
        // strict: with a 120000 ms timeout, exactly 120000 ms idle does not expire.
        if ((lastRequest != null && currentTime - lastRequest > timeoutMs) ||
            (firstRequest != null && currentTime - firstRequest > maxDurationMs)
        ) {
            // Nothing in this class resets the flag, so once expired it stays expired.
            isExpired = true
            session.updateState(Session.State.EXPIRED)
        }
    }

    /**
     * Returns whether the session is currently expired.
     *
     * Always performs an expiration check before returning.
     */
    fun isExpired(): Boolean {
        checkExpiration()
        return isExpired
    }

    /**
     * Marks that a request has been sent.
     *
     * Updates the first and last request timestamps.
     */
    fun onRequestSent() {
        val currentTime = System.currentTimeMillis()
        // This is set only on the first call, so the maximum duration counts from the first
        // request.
        if (firstRequestTime == null) firstRequestTime = currentTime
        synchronized(this) {
            lastRequestTime = currentTime
        }
    }
}
