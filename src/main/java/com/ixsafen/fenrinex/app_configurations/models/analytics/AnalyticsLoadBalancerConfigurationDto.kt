package com.ixsafen.fenrinex.app_configurations.models.analytics

import androidx.annotation.Keep
import b70.c_2

/**
 * Hosts is nullable, so readers must handle both null and empty lists.
 */
@Keep
internal data class AnalyticsLoadBalancerConfigurationDto(
    @c_2("hosts") val hosts: List<String>?,
)
