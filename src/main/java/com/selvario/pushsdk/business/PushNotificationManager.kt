/*
 * Declares the notification operations: showing a push, reshowing one at a given id and carousel
 * slide, listing active notification IDs, clearing notifications by tag and deleting stored files.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.local.room.entity.Notification as DbNotification

internal interface PushNotificationManager {
    suspend fun showNotification(notification: Notification)

    /**
     * Takes an existing notification id and a carousel index, so a shown notification can be
     * reshown on a different slide.
     */
    suspend fun showNotification(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    )

    suspend fun getActiveNotificationIDs(): List<String>

    suspend fun clearNotifications(tags: List<String>)

    suspend fun deleteNotificationFiles(expiredNotifications: List<DbNotification>)
}
