package com.npaw.balancer.models.api

import yb0.s_2

/**
 * Only urls is required; username and password may be absent or null.
 */
@s_2(generateAdapter = true)
data class IceServer(
    val urls: List<String>,
    val username: String?,
    val password: String?
)
