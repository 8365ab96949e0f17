/*
 * Declares the SDK's persisted settings: the personalisation schema and its update time, paused
 * and resumed times, customer ID, FCM token, notification volume, device ID and the in-app shown
 * flag. Most calls are suspend functions, so they run inside a coroutine.
 */
package com.selvario.pushsdk.datasource.local.datastore

internal interface PushDataStore {

    suspend fun getPersonalisationSchema(): String

    suspend fun setPersonalisationSchema(schema: String)

    suspend fun getSchemaLastUpdated(): Long

    suspend fun setSchemaLastUpdated(schemaLastUpdated: Long)

    /**
     * Resumed and paused times are set as Long but read back as String.
     */
    suspend fun getResumedTime(): String

    suspend fun setResumedTime(resumedTime: Long)

    suspend fun getPausedTime(): String

    suspend fun setPausedTime(pausedTime: Long)

    suspend fun customerId(): String?

    suspend fun setCustomerId(id: String)

    suspend fun getFcmToken(): String?

    suspend fun setFcmToken(fcmToken: String)

    suspend fun getNotificationVolume(): Int

    suspend fun setNotificationVolume(volume: Int)

    suspend fun getDeviceId(): String


    suspend fun inAppShown(): Boolean

    suspend fun setInAppShown(isActive: Boolean)

    /**
     * These getters do not suspend and have no setters in this interface, so code outside a
     * coroutine can call them.
     */
    fun getTenantId(): String?
    fun getAppVersion(): String?
    fun getSdkVersion(): String?
    fun getInAppOpenDelay(): Long?
    fun getGeofenceEnabled(): Boolean
    fun getTrackLocation(): Boolean
}
