package com.ixsafen.fenrinex.logger

import com.ixsafen.fenrinex.app_configurations.AppConfigStore
import com.ixsafen.fenrinex.app_configurations.models.logger.IgnoredLogDTO
import com.ixsafen.fenrinex.logger.models.LogLevel

/**
 * What the app configuration says about the SDK's remote log: nothing is sent without it, or
 * while it is turned off.
 */
internal object LoggerSettings {
    class Config(val minLogLevel: LogLevel?, val versionRules: List<IgnoredLogDTO>?) {
        val hasVersionRules: Boolean get() = !versionRules.isNullOrEmpty()
    }

    val config: Config?
        get() {
            val dto = AppConfigStore.config?.loggerConfigurations ?: return null
            if (dto.isEnabled != true) return null
            return Config(dto.logLevel?.let { LogLevel.valueOf(it.name) }, dto.ignoredLogs)
        }
}
