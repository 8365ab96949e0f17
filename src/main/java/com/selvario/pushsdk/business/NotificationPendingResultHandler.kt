/*
 * Handles notification actions from a broadcast receiver; each method gets the receiver's goAsync
 * PendingResult, which Android requires to be finished once the work ends.
 */
package com.selvario.pushsdk.business

import android.content.BroadcastReceiver
import com.selvario.pushsdk.datasource.network.entity.Notification

internal interface NotificationPendingResultHandler {
    fun handleCarouselButtonClicked(
        pendingResult: BroadcastReceiver.PendingResult,
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    )

    fun handleUrlClickedEvent(pendingResult: BroadcastReceiver.PendingResult, clickedUrl: String, pushId: String)
}
