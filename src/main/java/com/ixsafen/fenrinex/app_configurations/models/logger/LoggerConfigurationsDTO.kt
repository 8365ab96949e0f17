package com.ixsafen.fenrinex.app_configurations.models.logger

import androidx.annotation.Keep
import json.JsonName

/**
 * Every field defaults to null, so absent keys still parse. Batch interval and sizes arrive as
 * strings.
 */
@Keep
internal data class LoggerConfigurationsDTO(
    @JsonName("isEnabled") val isEnabled: Boolean? = null,
    @JsonName("loggerBatchIntervalInSeconds") val loggerBatchIntervalInSeconds: String? = null,
    @JsonName("loggerMaxAllowedBatchSize") val loggerMaxAllowedBatchSize: String? = null,
    @JsonName("loggerMinAllowedBatchSize") val loggerMinAllowedBatchSize: String? = null,
    @JsonName("logLevel") val logLevel: LogLevelDTO? = null,
    @JsonName("immediateLogLevel") val immediateLogLevel: LogLevelDTO? = null,
    @JsonName("ignoredLogs") val ignoredLogs: List<IgnoredLogDTO>? = null
)
