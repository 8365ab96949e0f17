package com.fennovex.officialmotogp.common_domain.entity

import kotlinx.serialization.Serializable

/**
 * The server environment the app talks to; the environment switcher changes it.
 */
@Serializable
enum class Environment {
    LOCAL,
    STAGING,
    PRODUCTION,
}
