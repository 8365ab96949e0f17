/*
 * Declares the HTTP endpoints the SDK calls through Retrofit, each as a suspend function that must
 * run inside a coroutine. Paths are relative to the Retrofit instance's base URL. Many methods
 * post different body types to the same event path, so the server can only tell those events apart
 * by the body.
 */
package com.selvario.pushsdk.datasource.network

import com.selvario.pushsdk.datasource.network.entity.EventResponse
import com.selvario.pushsdk.datasource.network.entity.GeofenceEvent
import com.selvario.pushsdk.datasource.network.entity.NotificationEvent
import com.selvario.pushsdk.datasource.network.entity.PollAnswerEvent
import com.selvario.pushsdk.datasource.network.entity.PrefEvent
import com.selvario.pushsdk.datasource.network.entity.PreferenceEvent
import com.selvario.pushsdk.datasource.network.entity.RegistrationResponse
import com.selvario.pushsdk.datasource.network.entity.Schema
import com.selvario.pushsdk.datasource.network.entity.SessionEvent
import com.selvario.pushsdk.datasource.network.entity.TagEvent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The API service for Retrofit, with suspend functions for each endpoint.
 */
internal interface NetworkService {

    /**
     * Takes the same SessionEvent body as sessionEvent, but posts it to the registration path and
     * gets back a RegistrationResponse.
     */
    @POST("subscriber/register")
    suspend fun registerClient(@Body sessionEvent: SessionEvent): RegistrationResponse

    @POST("event")
    suspend fun sessionEvent(@Body event: SessionEvent): EventResponse

    @POST("event")
    suspend fun geofenceTriggered(@Body event: GeofenceEvent): EventResponse

    @POST("event")
    suspend fun geofenceRegisteredEvent(@Body event: GeofenceEvent): EventResponse

    @POST("notification/event")
    suspend fun notificationEvent(@Body event: NotificationEvent): EventResponse

    @POST("event")
    suspend fun pollAnsweredEvent(@Body event: PollAnswerEvent): EventResponse

    @POST("event")
    suspend fun preferenceEvent(@Body event: PreferenceEvent): EventResponse

    @GET
    suspend fun getPersonalisationSchema(@Url url: String?): List<Schema>

    @POST("notification/event")
    suspend fun geofenceLimitReached(@Body event: NotificationEvent): EventResponse

    @POST("event")
    suspend fun addPreferences(@Body prefEvent: PrefEvent): EventResponse

    /**
     * Returns the raw response body as a String instead of a parsed object.
     */
    @GET
    suspend fun getNotificationPayload(@Url url: String?): String

    @POST("event")
    suspend fun subscribeTag(@Body tagEvent: TagEvent): EventResponse

    /**
     * Takes the same TagEvent as subscribeTag but posts it to event/delete.
     */
    @POST("event/delete")
    suspend fun unsubscribeTag(@Body tagEvent: TagEvent): EventResponse

}
