/*
 * Defines how a network Notification becomes a NotificationHolder, with an overload that also
 * takes an explicit notification id and carousel index.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.business.data.NotificationHolder
import com.selvario.pushsdk.datasource.network.entity.Notification

/**
 * Notification information builder
 */
interface PushNotificationBuilder {

    suspend fun build(
        notification: Notification
    ): NotificationHolder

    suspend fun build(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ): NotificationHolder

}
