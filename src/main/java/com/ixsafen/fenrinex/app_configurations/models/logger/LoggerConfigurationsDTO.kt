/*
 * Holds the logger settings read through Gson's serialized names. Every field is nullable with a
 * null default, so a missing key stays null. Batch interval and batch size limits arrive as
 * strings, and levels map through LogLevelDTO's names.
 */
package com.ixsafen.fenrinex.app_configurations.models.logger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class LoggerConfigurationsDTO(
    @SerializedName("isEnabled") val isEnabled: Boolean? = null,
    @SerializedName("loggerBatchIntervalInSeconds") val loggerBatchIntervalInSeconds: String? = null,
    @SerializedName("loggerMaxAllowedBatchSize") val loggerMaxAllowedBatchSize: String? = null,
    @SerializedName("loggerMinAllowedBatchSize") val loggerMinAllowedBatchSize: String? = null,
    @SerializedName("logLevel") val logLevel: LogLevelDTO? = null,
    @SerializedName("immediateLogLevel") val immediateLogLevel: LogLevelDTO? = null,
    @SerializedName("ignoredLogs") val ignoredLogs: List<IgnoredLogDTO>? = null
)
