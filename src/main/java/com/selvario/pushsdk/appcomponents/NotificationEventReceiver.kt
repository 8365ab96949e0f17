/*
 * Handles notification broadcasts, acting only on carousel navigation. It reads the intent type
 * from the extras and ignores every other type. It then calls goAsync so the work can outlive
 * onReceive. Next it checks the carousel index, rebuilds the Notification from a JSON extra with
 * Gson, and hands the pending result, notification, notification id and index to the injected
 * handler.
 */
package com.selvario.pushsdk.appcomponents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.NotificationPendingResultHandler
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Notification
import org.koin.java.KoinJavaComponent

internal class NotificationEventReceiver : BroadcastReceiver() {

    private val notificationPendingResultHandler: NotificationPendingResultHandler by KoinJavaComponent.inject(NotificationPendingResultHandler::class.java)
    private val gson: Gson by KoinJavaComponent.inject(Gson::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle = intent?.extras ?: return
        val intentType = bundle.getInt("NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.NONE.ordinal);

        if (intentType != NotificationPendingIntentProvider.Type.CAROUSEL_NAVIGATION.ordinal) {
            return
        }

        // The PendingResult keeps the broadcast active after onReceive returns. It is passed to
        // the handler together with the parsed data.
        val pendingResult = goAsync()
        handleCarouselNavigation(bundle, pendingResult)
    }

    private fun handleCarouselNavigation(bundle: Bundle, pendingResult: PendingResult) {
        // -1 is the default for a missing index. Such broadcasts are logged and dropped before any
        // parsing.
        val carouselIndex = bundle.getInt("NotificationPendingIntent.CarousalIndex", -1)
        if (carouselIndex == -1) {
            PushLog.i("Carousel Index is invalid")
            return
        }
        // A missing notification string returns from the method before Gson is called.
        val notification: Notification =
                gson.fromJson(
                        bundle.getString("NotificationPendingIntent.Notification") ?: return,
                        Notification::class.java)
        // A missing notification id reads as 0, the getInt default.
        val notificationId = bundle.getInt("NotificationPendingIntent.NotificationId")
        notificationPendingResultHandler.handleCarouselButtonClicked(pendingResult, notification, notificationId, carouselIndex)
    }
}
