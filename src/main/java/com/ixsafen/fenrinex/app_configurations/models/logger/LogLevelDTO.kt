/*
 * Lists the log levels that configuration may name; each constant's serialized name and value
 * equal its own name.
 */
package com.ixsafen.fenrinex.app_configurations.models.logger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal enum class LogLevelDTO(val value: String) {
    @SerializedName("DEBUG") DEBUG("DEBUG"),
    @SerializedName("INFO") INFO("INFO"),
    @SerializedName("WARN") WARN("WARN"),
    @SerializedName("ERROR") ERROR("ERROR"),
    @SerializedName("CRITICAL") CRITICAL("CRITICAL"),
}
