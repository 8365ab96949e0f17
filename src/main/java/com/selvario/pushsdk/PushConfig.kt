package com.selvario.pushsdk

/**
 * Java callers get overloads that skip defaulted parameters; activeGeofenceLimit then falls back
 * to 20. baseUrl is the SDK's server, ending in "/".
 */
data class PushConfig @JvmOverloads constructor(
    val apiKey: String,
    val apiSecret: String,
    val tenantID: String? = null,
    val appVersion: String,
    val customerId: String? = null,
    val downloadConnectionType: ConnectionType,
    val enableDebug: Boolean,
    val trackLocation: Boolean,
    val enableGeofence: Boolean,
    val activeGeofenceLimit: Int = 20,
    val inAppOpenDelay: Long? = null,
    val baseUrl: String = "https://sdk.push-service.example/v1/"
)
