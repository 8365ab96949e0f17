/*
 * Converts data between the network entities, the Room entities and the business InAppItem.
 * Notification payloads become stored Notification rows, and geofences go to and from their stored
 * form. Payloads carrying an InApp block become InAppMessage rows, which toInAppItem later turns
 * into display items by running String.replacements over each text field. In both Notification
 * mappers, the three unnamed arguments after replacements fill the constructor's next three
 * parameters with an empty string, zero and false.
 */
package com.selvario.pushsdk.common.extentions

import com.google.gson.Gson
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import java.util.Date

/**
 * contentId falls back to "NA" when the notification has no contents, a null replacements becomes
 * an empty string, and createdAt is set to the current time.
 */
internal fun NotificationPayload.toLocal(
        payloadJson: String,
        replacements: String?
): Notification {
    return Notification(
            id = this.notification.id,
            ttl = this.notification.ttl,
            contentId = this.notification.contents.firstOrNull()?.id ?: "NA",
            payload = payloadJson,
            replacements = replacements ?: "",
            "",
            0,
            false,
            geofenceId = this.geofence?.id,
            createdAt = Date(System.currentTimeMillis())
    )
}

/**
 * Same mapping as toLocal above, but createdAt is left out, so the entity's default for that
 * parameter applies.
 */
internal fun NotificationPayload.toLocalNotification(
        payloadJson: String,
        replacements: String?
): com.selvario.pushsdk.datasource.local.room.entity.Notification {
    return com.selvario.pushsdk.datasource.local.room.entity.Notification(
            id = this.notification.id,
            ttl = this.notification.ttl,
            contentId = this.notification.contents.firstOrNull()?.id ?: "NA",
            payload = payloadJson,
            replacements = replacements ?: "",
            "",
            0,
            false,
            geofenceId = this.geofence?.id,
    )
}

/**
 * Links the stored geofence to the given notification id. The vertices are kept as a Gson JSON
 * string, and endDate is stored as expiration.
 */
internal fun Geofence.toLocal(notificationId: String): com.selvario.pushsdk.datasource.local.room.entity.Geofence {
    return com.selvario.pushsdk.datasource.local.room.entity.Geofence(
            id = this.id,
            segmentId = this.segmentId,
            latitude = this.latitude,
            longitude = this.longitude,
            radius = this.radius,
            vertices = Gson().toJson(this.vertices),
            expiration = this.endDate,
            createdAt = this.createdAt,
            repeat = this.repeat,
            trigger = this.trigger,
            notificationDataId = notificationId,
    )
}


/**
 * Reverse of the mapping above. segmentId and vertices are not copied back, and the trigger comes
 * from the caller rather than the stored row.
 */
internal fun com.selvario.pushsdk.datasource.local.room.entity.Geofence.toLocal(
        trigger: GeofenceTrigger
): Geofence {
    return Geofence(
            id = this.id,
            latitude = this.latitude,
            longitude = this.longitude,
            radius = this.radius,
            endDate = this.expiration,
            createdAt = this.createdAt,
            repeat = this.repeat,
            trigger = trigger
    )
}

/**
 * Takes id, title, message, ttl and client metadata from the notification and everything else from
 * the in-app block. downloadUrl comes only from the first content, and a missing expiresAt becomes
 * a fixed offset from the current time.
 */
internal fun NotificationPayload.toLocalInAppMessage(inApp: InApp, payload: String): InAppMessage {

    return InAppMessage(
            id = this.notification.id,
            type = inApp.type,
            customEvent = inApp.customEvent,
            closeLabel = inApp.closeLabel,
            ctaLabel = inApp.ctaLabel,
            clientMetadata = this.notification.clientMetadata,
            trigger = inApp.trigger,
            title = this.notification.title,
            message = this.notification.message,
            downloadUrl = inApp.contents.firstOrNull()?.downloadUrl,
            targetUrl = inApp.targetUrl,
            alignment = inApp.imageOptions?.alignment,
            payload = payload,
            replacements = inApp.replacements,
            ttl = this.notification.ttl,
            expiryTime = inApp.expiresAt ?: Date(System.currentTimeMillis() + 172800000)
    )

}

/**
 * Personalises the title, message, labels and target URL using the stored replacements JSON and
 * the given schema JSON. id, type, alignment and downloadUrl are copied unchanged.
 */
internal fun InAppMessage.toInAppItem(personalisationSchema: String): InAppItem {
    return InAppItem(
            id = this.id,
            type = this.type,
            alignment = this.alignment,
            title = this.title?.replacements(this.replacements, personalisationSchema),
            message = this.message?.replacements(this.replacements, personalisationSchema),
            ctaLabel = this.ctaLabel?.replacements(this.replacements, personalisationSchema),
            closeLabel = this.closeLabel?.replacements(this.replacements, personalisationSchema),
            targetUrl = this.targetUrl?.replacements(this.replacements, personalisationSchema),
            downloadUrl = this.downloadUrl
    )
}
