/*
 * Bundles a built android.app.Notification with its int id, string tag, type, the RemoteViews pair
 * behind it and a content list that defaults to empty.
 */
package com.selvario.pushsdk.business.data

import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent

data class NotificationHolder(
    val id: Int,
    val tag: String,
    val type: Notification.Type,
    val contents: List<NotificationContent> = emptyList(),
    val remoteView: NotificationRemoteViewHolder,
    val notification: android.app.Notification,
)
