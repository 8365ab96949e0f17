package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

/**
 * Represents a request tied to a session.
 *
 * Contains the service endpoint, parameters, and success and failure callbacks.
 */
internal data class SessionRequest(
    val service: String,
    val params: Map<String, String>,
    val session: Session,
    val onSuccessCallback: () -> Unit = {},
    val onFailCallback: () -> Unit = {}
)
