/*
 * Builds a PushEvent for a notification id by fetching both the stored notification and the in-app
 * message, parsing one JSON payload with Gson and emitting a single DataState from a cold flow.
 * The payload's inApp field, not which lookup returned a record, decides whether each event field
 * comes from the parsed notification block or from the in-app record.
 */
package com.selvario.pushsdk.usecases

import com.google.gson.Gson
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetPushEventUseCase(
    private val gson: Gson,
    private val pushRepository: PushRepository
) {
    suspend operator fun invoke(notificationId: String): Flow<DataState<PushEvent>> = flow {
        try {
            val notification = pushRepository.getNotificationById(notificationId)

            val inAppNotification = pushRepository.getInAppMessageById(notificationId)

            // The notification's payload is used whenever that record exists. Otherwise the in-app
            // payload is parsed. If both lookups return null, the !! throws, and the catch below
            // emits Error.
            val notificationPayload = if (notification != null) {
                gson.fromJson(notification.payload, NotificationPayload::class.java)
            } else {
                gson.fromJson(inAppNotification!!.payload, NotificationPayload::class.java)
            }

            // Exhaustive over the five enum values, so adding a Notification.Type value makes this
            // when fail to compile until it is mapped here.
            val type = when(notificationPayload.notification.type){
                Notification.Type.STANDARD -> "STANDARD"
                Notification.Type.VIDEO -> "VIDEO"
                Notification.Type.CAROUSEL -> "CAROUSEL"
                Notification.Type.POLL -> "POLL"
                Notification.Type.INAPP -> "INAPP"
            }
            // Example: a stored notification whose payload has inApp null takes id, title,
            // description, message and the other fields from the payload's notification block. If
            // inApp is non-null, those fields come from the in-app record and description is null,
            // so that record must exist or the !! throws.
            val pushEvent = PushEvent(
                id = if (notificationPayload.inApp == null) notification!!.id else inAppNotification!!.id,
                title = if (notificationPayload.inApp == null) notificationPayload.notification.title else inAppNotification!!.title,
                description = if (notificationPayload.inApp == null) notificationPayload.notification.description else null,
                replacements = if (notificationPayload.inApp == null) notificationPayload.notification.replacements else inAppNotification!!.replacements,
                message = if (notificationPayload.inApp == null) notificationPayload.notification.message else inAppNotification!!.message,
                clientMetadata = if (notificationPayload.inApp == null) notificationPayload.notification.clientMetadata else inAppNotification!!.clientMetadata,
                type = type,
                targetUrl = if (notificationPayload.inApp == null) notificationPayload.notification.targetUrl else inAppNotification!!.targetUrl
            )

            emit(
                DataState.Success(
                    data = pushEvent
                )
            )
        } catch (e: Exception) {
            emit(
                DataState.Error(
                    e
                )
            )
        }
    }


}
