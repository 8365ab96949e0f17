/*
 * Turns a network Notification into a NotificationHolder that carries an Android notification
 * built from custom remote views. Both public build overloads prepare an id, remote views and a
 * content intent, then share one private build that personalises the text, configures the single
 * injected NotificationCompat.Builder and adjusts the notification volume. The builder instance is
 * reused across calls, so each call overwrites the values set on it before. Carousel slide changes
 * mute the sound and park the old volume in PushDataStore for other pushes to respect.
 */
package com.selvario.pushsdk.business

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.selvario.pushsdk.PushTheme
import com.selvario.pushsdk.business.data.NotificationHolder
import com.selvario.pushsdk.business.data.NotificationRemoteViewHolder
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification

/**
 * The injected builder is shared state: nothing is reset between builds, so a setter skipped on
 * one call leaves the previous call's value in place.
 */
internal class PushNotificationBuilderImpl(
    private val context: Context,
    private val pushTheme: PushTheme,
    private val pushDataStore: PushDataStore,
    private val builder: NotificationCompat.Builder,
    private val audioManager: AudioManager,
    private val bitmapService: NotificationBitmapService,
    private val remoteViewFactory: NotificationRemoteViewFactory,
    private val pendingIntentProvider: NotificationPendingIntentProvider,
    private val notificationIdGenerator: NotificationIdGenerator
) : PushNotificationBuilder {

    /**
     * First display of a push: a fresh id comes from the generator and sound is not muted, even
     * for a carousel.
     */
    override suspend fun build(notification: Notification): NotificationHolder {
        val notificationId = notificationIdGenerator.generate()
        val data = remoteViewFactory.create(notification, notificationId)
        val contentIntent = pendingIntentProvider.getContentPendingIntent(context, notification)
        return build(notification, notificationId, data, contentIntent, false)
    }

    /**
     * Rebuilds an already shown notification under its existing id for another carousel slide,
     * with sound muted so a slide change makes no noise.
     */
    override suspend fun build (
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ): NotificationHolder {
        val data = remoteViewFactory.create(notification, notificationId, carouselIndex)
        val contentIntent = pendingIntentProvider
            .getContentPendingIntent(context.applicationContext, notification)

        return build(
            notification = notification,
            notificationId = notificationId,
            remoteViewsHolder = data,
            contentIntent = contentIntent,
            muteSound = true
        )
    }

    private suspend fun build(
        notification: Notification,
        notificationId: Int,
        remoteViewsHolder: NotificationRemoteViewHolder,
        contentIntent: PendingIntent? = null,
        muteSound: Boolean? = null
    ): NotificationHolder {
        // Title and message get their placeholders filled from the stored personalisation schema
        // before being put on the builder.
        val pdsSchema = pushDataStore.getPersonalisationSchema()
        val title = notification.title.replacements(notification.replacements, pdsSchema)
        val message = notification.message.replacements(notification.replacements, pdsSchema)
        builder
            .setAutoCancel(true)
            .setSmallIcon(pushTheme.smallIconRes)
            .setLargeIcon(null as android.graphics.Bitmap?)
            .setWhen(notification.time)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentTitle(title)
            .setContentText(message)
            .setColor(ContextCompat.getColor(context, pushTheme.color))
            .setCustomContentView(remoteViewsHolder.contentView)
            .setSilent(audioManager.isSilentMode())
            .setCustomBigContentView(remoteViewsHolder.contentBigView)
        // Without an intent the builder keeps whatever content intent it already held.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        // Volume is read before any change so the muted path can store the level it replaces.
        val notificationVolume = audioManager.getVolume()
        if (notification.type == Notification.Type.CAROUSEL) {
            // Carousel notifications drop the collapsed custom view and show only the big one.
            builder.setCustomContentView(null)
            // Example: on a slide change at volume 5, volume becomes 0 and 5 is stored; at volume
            // 0 nothing is stored, so the last saved level survives.
            if (muteSound == true) {
                audioManager.setNotificationVolume(0)
                if (notificationVolume != 0) {
                    pushDataStore.setNotificationVolume(notificationVolume)
                }
            }
        } else {
            // Current level is saved only when it differs from the stored one, so unchanged volume
            // causes no writes.
            val volume = pushDataStore.getNotificationVolume()
            // Zero is not saved here either, so a push that arrives while a carousel slide change
            // has muted the sound keeps the level that the carousel restores.
            if (notificationVolume != volume && notificationVolume != 0) {
                audioManager.setNotificationVolume(notificationVolume)
                pushDataStore.setNotificationVolume(notificationVolume)
            }
        }
        // The push's own id becomes the tag, while the generated or passed id is the Android
        // notification id.
        return NotificationHolder(
            id = notificationId,
            tag = notification.id,
            type = notification.type,
            contents = notification.contents,
            remoteView = remoteViewsHolder,
            notification = builder.build()
        )
    }
}
