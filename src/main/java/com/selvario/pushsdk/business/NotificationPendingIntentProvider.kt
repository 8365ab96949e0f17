/*
 * Declares how the intents a push notification fires are built for content taps, carousel buttons
 * and link opens. It also holds the extra keys and intent types that the builders and the
 * receiving components share.
 */
package com.selvario.pushsdk.business

import android.app.PendingIntent
import android.content.Context
import com.selvario.pushsdk.datasource.network.entity.Notification

interface NotificationPendingIntentProvider {
    companion object {
        const val PUSH_ID = "NotificationPendingIntent.EventPushId"
        const val INTENT_TYPE = "NotificationPendingIntent.IntentType"
        const val CAROUSEL_INDEX = "NotificationPendingIntent.CarousalIndex"
        const val URL = "NotificationPendingIntent.Url"
        const val NOTIFICATION_ID =  "NotificationPendingIntent.NotificationId"
        const val NOTIFICATION =  "NotificationPendingIntent.Notification"
        const val USE_EMBEDDED_WEB_VIEW =  "NotificationPendingIntent.UseEmbeddedWebView"
        const val INVALID_CAROUSEL_INDEX = -1
    }
    /**
     * Each type is sent as its ordinal under INTENT_TYPE, so reordering these constants changes
     * what intents already handed out decode to.
     */
    enum class Type{
        NONE, CAROUSEL_NAVIGATION, CAROUSEL_SHOW, VIDEO_SHOW, OPEN_URL, POLL_SHOW, STANDARD
    }

    fun getButtonPendingIntent(parentContext: Context, notification: Notification, notificationId: Int, carouselIndex: Int): PendingIntent
    suspend fun getContentPendingIntent(context: Context, notification: Notification): PendingIntent
    fun getOpenLinkPendingIntent(parentContext: Context, url: String, notification: Notification): PendingIntent
}
