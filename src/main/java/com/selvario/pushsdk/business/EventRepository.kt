/*
 * Declares the outgoing events (push receipt, sessions, downloads, geofence triggers, tags and
 * preferences) and the personalisation schema fetch, all as suspend calls that return nothing.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.datasource.network.entity.Geofence

interface EventRepository {

    suspend fun sendNotificationReceivedEvent(pushId: String)

    suspend fun sendSessionEvent(startTime: Long, duration: Long)

    /**
     * clickedUrl is nullable, unlike the other arguments.
     */
    suspend fun sendNotificationDownloadEvent(
        pushID: String,
        downloadStatus: String,
        clickedUrl: String?
    )

    suspend fun fetchPersonalisationSchema()

    suspend fun sendGeofenceTriggeredEvent(geofence: Geofence)

    suspend fun subscribeTag(tag: String)

    suspend fun unsubscribeTag(tag: String)

    suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>)
}
