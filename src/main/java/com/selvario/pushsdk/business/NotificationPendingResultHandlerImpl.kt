/*
 * Runs broadcast-receiver actions on a coroutine scope and calls finish on each PendingResult once
 * the work ends. A carousel click redraws the notification at the chosen index, waits one second,
 * then reads the stored notification volume, applies it through the audio manager and stores it
 * again. A URL click opens the link, then reports a "link_opened" event with the push id and URL.
 * Both handlers launch on the same scope, whose SupervisorJob keeps one failed launch from
 * cancelling the others.
 */
package com.selvario.pushsdk.business

import android.content.BroadcastReceiver
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NotificationPendingResultHandlerImpl(
    private val pushRepository: PushRepository,
    private val pushNotificationManager: PushNotificationManager,
    private val browserService: BrowserService,
    private val pushDataStore: PushDataStore,
    private val audioManager: AudioManager,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())
) : NotificationPendingResultHandler {

	override fun handleCarouselButtonClicked(
		pendingResult: BroadcastReceiver.PendingResult,
		notification: Notification,
		notificationId: Int,
		carouselIndex: Int
	) {
		scope.launch {
			try {
				// show the requested carousel item
				pushNotificationManager.showNotification(notification = notification, notificationId = notificationId, carouselIndex = carouselIndex)

				// we also need to set the notification volume here
				delay(1000L)
				val notificationVolume = pushDataStore.getNotificationVolume()
				audioManager.setNotificationVolume(notificationVolume)
				pushDataStore.setNotificationVolume(notificationVolume)
			} finally {
				// This sits in finally, so the pending broadcast is released even when showing the
				// notification or setting the volume throws.
				pendingResult.finish()
			}
		}
	}

	override fun handleUrlClickedEvent(
		pendingResult: BroadcastReceiver.PendingResult,
		clickedUrl: String,
		pushId: String
	) {
		scope.launch {
			try {
				browserService.openUrl(clickedUrl)
				// The event is only sent if openUrl returned without throwing.
				pushRepository.sendNotificationDownloadEvent(pushId, "link_opened", clickedUrl)
			} finally {
				pendingResult.finish()
			}
		}
	}
}
