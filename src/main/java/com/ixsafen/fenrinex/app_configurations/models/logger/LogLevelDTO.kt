package com.ixsafen.fenrinex.app_configurations.models.logger

import androidx.annotation.Keep
import json.JsonName

@Keep
internal enum class LogLevelDTO(val value: String) {
    /**
     * Each JSON name equals its value string.
     */
    @JsonName("DEBUG") DEBUG("DEBUG"),
    @JsonName("INFO") INFO("INFO"),
    @JsonName("WARN") WARN("WARN"),
    @JsonName("ERROR") ERROR("ERROR"),
    @JsonName("CRITICAL") CRITICAL("CRITICAL"),
}
