/*
 * Declares the module-internal contract for the SDK's push back end: client registration, event
 * reporting, personalisation schema, geofences, and stored notifications and in-app messages.
 * Every member is suspend, so callers must run it from a coroutine. The workers in this package
 * resolve it through Koin and call sendNotificationReceivedEvent and sendSessionEvent. They treat
 * any exception it throws as retryable, except an HTTP 403.
 */
package com.selvario.pushsdk.business

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.EventResponse
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.RegistrationResponse
import com.selvario.pushsdk.datasource.network.entity.Schema
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

internal interface PushRepository {
    suspend fun registerClient(fcmToken: String): RegistrationResponse
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun fetchPersonalisationSchema()
    suspend fun sendNotificationReceivedEvent(pushId: String)
    /**
     * All three arguments are nullable, so an implementation must accept a missing push id, status
     * or URL.
     */
    suspend fun sendNotificationDownloadEvent(pushID: String?, downloadStatus: String?, clickedUrl: String?)
    suspend fun getNotificationPayload(url: String?): String
    suspend fun getCarouselContents(id: String): List<CarouselItem>
    suspend fun getVideoContents(id: String): VideoItem?
    @Throws(IOException::class)
    suspend fun downloadFile(url: String, downloadDir: File)
    suspend fun sendPollAnsweredEvent(answer: Int?)
    /**
     * This call and the tag subscription calls return the server's EventResponse, while the other
     * send methods return nothing.
     */
    suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>): EventResponse
    suspend fun sendCustomerId(id: String)
    /**
     * The local schema is kept as a single string, whereas getRemotePersonalisationSchema returns
     * a parsed list of Schema.
     */
    suspend fun setLocalPersonalisationSchema(schema: String)
    suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>)
    suspend fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>)
    suspend fun handleGeofencePush(geofence: Geofence, notificationId: String)
    suspend fun sendGeofenceRegisteredEvent(geoFence: Geofence)
    suspend fun sendGeofenceTriggeredEvent(geoFence: Geofence)
    suspend fun sendGeofenceLimitReachedEvent(pushId: String)
    suspend fun isVariableMissingInSchema(replacements: String?): Boolean
    /**
     * Takes the message data as a flat string-to-string map, as handleOfflinePushMessage does.
     */
    suspend fun handlePushMessage(data: Map<String, String>)
    suspend fun subscribeTag(tag: String): EventResponse
    suspend fun unsubscribeTag(tag: String): EventResponse
    /**
     * Returns the local room Notification entity, not the network entity of the same name that
     * PushNotificationManagerImpl builds from.
     */
    suspend fun getNotificationById(id: String): Notification?
    suspend fun sendSessionEvent(startTime: Long?, duration: Long?)
    suspend fun pendingActiveNotifications(): Int
    suspend fun handleOfflinePushMessage(data: Map<String, String>)
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun getRemotePersonalisationSchema(): List<Schema>
    suspend fun getSchemaLastUpdated(): Long
    suspend fun setSchemaLastUpdated(schemaLastUpdated: Long)
    suspend fun getLocalPersonalisationSchema(): String
    suspend fun deleteExpiredContents()
    suspend fun deleteExpiredContentsOnExitGeofence(context: Context, geofenceIds: List<String>)
    /**
     * Overrides inherit the null default, since Kotlin does not let them redeclare it, so callers
     * may omit the identifier.
     */
    suspend fun showInAppMessage(context: Context, customIdentifier: String? = null)
    suspend fun getInAppData(customIdentifier: String?): InAppItem?
    suspend fun getInAppMessageById(id: String): InAppMessage?
    suspend fun deleteExpiredInAppContents()
    suspend fun shouldShowInApp(): Boolean
    suspend fun hasPendingInAppMessages(): Boolean
    suspend fun getCustomNotifications(customIdentifier: String): List<InAppMessage>
    suspend fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean)
}
