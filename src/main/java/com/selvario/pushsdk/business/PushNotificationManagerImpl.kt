/*
 * Posts and removes SDK notifications through the system NotificationManager, and deletes files
 * kept for expired notifications. Each show call has PushNotificationBuilder turn a network
 * Notification into a wrapper holding tag, id and notification, registers the default channel,
 * then posts under that tag and id. Clearing and listing work on the currently active
 * notifications, matched by tag.
 */
package com.selvario.pushsdk.business

import android.app.NotificationManager
import android.content.Context
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Notification
import java.io.File

class PushNotificationManagerImpl(
    private val manager: NotificationManager,
    private val builder: PushNotificationBuilder,
    private val channelProvider: NotificationChannelProvider,
    private val context: Context
) : PushNotificationManager {

    override suspend fun showNotification(notification: Notification) {
        val notificationWrapper = builder.build(notification)
        // The channel is created before every post so it exists when notify runs; recreating an
        // existing channel keeps the user's settings for it.
        manager.createNotificationChannel(channelProvider.default)
        // The tag and id pair identifies a notification, so a wrapper matching an already posted
        // pair replaces it in place.
        manager.notify(
            notificationWrapper.tag,
            notificationWrapper.id,
            notificationWrapper.notification
        )
    }

    override suspend fun showNotification(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ) {
        val notificationWrapper = builder.build(notification, notificationId, carouselIndex)
        manager.createNotificationChannel(channelProvider.default)
        manager.notify(
            notificationWrapper.tag,
            notificationWrapper.id,
            notificationWrapper.notification
        )
    }

    override suspend fun clearNotifications(tags: List<String>) {
        val activeNotifications = manager.activeNotifications

        // Notifications without a tag never match, since tags holds only non-null strings.
        activeNotifications.forEach { notification ->
            if (tags.contains(notification.tag))
                manager.cancel(notification.tag, notification.id)
        }
    }

    override suspend fun deleteNotificationFiles(expiredNotifications: List<com.selvario.pushsdk.datasource.local.room.entity.Notification>) {
        val pushIds = expiredNotifications.map { it.id }
        val psuhNumbers = expiredNotifications.map { it.downloadedFileName }

        // For each expired id, a file or directory named after the id is removed recursively;
        // downloaded file names are removed with a plain delete, which leaves a non-empty
        // directory in place.
        pushIds.forEach { pushId ->
            val path = context.filesDir.toString() + "/" + pushId
            val filePath = File(path)

            if (filePath.exists()) {
                PushLog.e("Deleting file : ----> " + pushId)
                filePath.deleteRecursively()
            }

            psuhNumbers.forEach { number ->
                val path = context.filesDir.toString() + "/" + number
                val filePath = File(path)

                if (filePath.exists()) {
                    PushLog.e("Deleting file : ----> " + number)
                    filePath.delete()
                }
            }
        }
    }

    override suspend fun getActiveNotificationIDs(): List<String> {
        // Returns tags rather than numeric ids, and drops active notifications posted without a
        // tag.
        return manager.activeNotifications.mapNotNull { it.tag }
    }
}
