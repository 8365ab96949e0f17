/*
 * Pairs two nullable RemoteViews, the content view and the big content view.
 */
package com.selvario.pushsdk.business.data

import android.widget.RemoteViews

data class NotificationRemoteViewHolder(
    val contentView: RemoteViews?,
    val contentBigView: RemoteViews?,
)
