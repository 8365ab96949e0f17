package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

/**
 * Represents the video-level session in the Core module session hierarchy.
 *
 * Each instance corresponds to one playback session, keyed by [viewId].
 * Key = { viewId, rootSessionKey }
 *
 * The configuration is taken from the root session, and the session value is built
 * from the root session key and the viewId.
 *
 * It also manages expiration logic via [ExpirationManager], updating its state when
 * inactivity timeout or total session duration is exceeded.
 *
 * @param viewId Unique identifier for the video session.
 * @param rootSession The parent session in the hierarchy.
 */
internal open class VideoSession(
    val viewId: Long,
    rootSession: Session
) : Session(config = rootSession.config, rootSession = rootSession) {

    /**
     * ExpirationManager responsible for tracking inactivity and session duration.
     */
    private val expirationManager: ExpirationManager? = ExpirationManager(
        session = this,
        timeoutMs = sessionTimeoutMs,
        maxDurationMs = DEFAULT_MAX_DURATION_SESSION_MS
    )

    /**
     * Computes the session timeout from the configuration or uses default.
     */
    private val sessionTimeoutMs: Long get() {
        val sessionTime = config.sessionTime
        // sessionTime is in seconds, so 30 becomes 30000 ms. Zero or a negative value falls back
        // to 120000 ms.
        return if (sessionTime > 0) sessionTime * 1000L else DEFAULT_SESSION_TIMEOUT_MS
    }

    /**
     * Returns the current session state, updating expiration if necessary.
     */
    override val state: State
        get() {
            // The timeout is re-read from the current config on each check. The check can move
            // the state to EXPIRED before currentState is read.
            expirationManager?.checkExpiration(sessionTimeoutMs)
            return currentState
        }

    /**
     * Generates a unique key for this session based on rootSession and viewId.
     */
    override val value: String get() = "${root}_$viewId"

    /**
     * Checks if the session is active, considering expiration.
     */
    override fun isActive(): Boolean {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        // The expiration check runs first, so the result reflects an expiry reached since the last
        // call.
        return super.isActive()
    }

    /**
     * Checks if the session is expired based on inactivity or total duration.
     */
    override fun isExpired(): Boolean {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return super.isExpired()
    }

    /**
     * Marks that a request was sent, updating activity timestamps.
     */
    override fun onRequestSent() {
        super.onRequestSent()
        // This also refreshes the inactivity timestamp. The first call starts the 24-hour maximum
        // duration.
        expirationManager?.onRequestSent()
    }

    companion object {
        /** Default session inactivity timeout: 2 minutes. */
        private const val DEFAULT_SESSION_TIMEOUT_MS = 120_000L
        /** Default maximum session duration: 24 hours. */
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 86_400_000L
    }
}
