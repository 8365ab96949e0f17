/*
 * Gson maps the hosts key into this list, which stays null when the key is absent.
 */
package com.ixsafen.fenrinex.app_configurations.models.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AnalyticsLoadBalancerConfigurationDto(
    @SerializedName("hosts") val hosts: List<String>?,
)
