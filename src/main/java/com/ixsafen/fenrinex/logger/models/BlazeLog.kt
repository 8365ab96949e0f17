package com.ixsafen.fenrinex.logger.models

import app.logging.ErrorDetails

/**
 * One log of the SDK as its remote log receives it: the text, the level, the identifier and
 * the facts about the device and the app in [metadata].
 */
data class BlazeLog(
    val message: String?,
    val logLevel: LogLevel,
    val metadata: MutableMap<String, Any?> = mutableMapOf(),
    @Transient val logIdentifier: ErrorDetails,
) {
    companion object {
        const val SESSION_ID = "session_id"
        const val ID = "id"
        const val SDK_TYPE = "sdk_type"
        const val SDK_VERSION = "sdk_version"
        const val API_KEY = "api_key"
        const val DEVICE_TYPE = "device_type"
        const val DEVICE_BRAND = "device_brand"
        const val DEVICE_MODEL = "device_model"
        const val OPERATING_SYSTEM = "operating_system"
        const val OPERATING_SYSTEM_VERSION = "operating_system_version"
        const val SCREEN_RESOLUTION = "screen_resolution"
        const val CONNECTION_TYPE = "connection_type"
        const val APP_ID = "app_id"
        const val APP_VERSION = "app_version"
        const val REPORTING_TIMESTAMP = "reporting_timestamp"
        const val LOG_IDENTIFIER = "log_identifier"
    }
}
