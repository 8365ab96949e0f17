/*
 * Builds a remote-view holder for a notification, either at a given carousel index or without one.
 * Both methods suspend.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.business.data.NotificationRemoteViewHolder
import com.selvario.pushsdk.datasource.network.entity.Notification

internal interface NotificationRemoteViewFactory {
	suspend fun create(notification: Notification, notificationId: Int, carouselIndex: Int): NotificationRemoteViewHolder
	suspend fun create(notification: Notification, notificationId: Int): NotificationRemoteViewHolder
}
