/*
 * Builds the PendingIntents a shown notification fires. Carousel buttons broadcast to
 * NotificationEventReceiver, while content taps and link opens start PushSDKActivity, or
 * DemoPushSDKActivity for demo notifications. Each intent carries an INTENT_TYPE ordinal plus the
 * push id, URL or carousel data, which the receiving component reads back with the shared keys.
 * For content taps, notification.type picks the intent type, URLs are personalised from the stored
 * schema and device id, and unmatched cases fall back to NONE.
 */
package com.selvario.pushsdk.business

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.selvario.pushsdk.appcomponents.DemoPushSDKActivity
import com.selvario.pushsdk.appcomponents.NotificationEventReceiver
import com.selvario.pushsdk.appcomponents.PushSDKActivity
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.CAROUSEL_INDEX
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.INTENT_TYPE
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.NOTIFICATION
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.NOTIFICATION_ID
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.PUSH_ID
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.URL
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Companion.USE_EMBEDDED_WEB_VIEW
import com.selvario.pushsdk.business.NotificationPendingIntentProvider.Type
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification

/**
 * intentFlags goes unchanged to every PendingIntent factory call, so it alone sets mutability and
 * update behaviour.
 */
internal class NotificationPendingIntentProviderImpl(
    private val gson: Gson,
    private val intentFlags: Int,
    private val pushDataStore: PushDataStore
) : NotificationPendingIntentProvider {

    //region Methods
    private fun getPushSDKActivityIntent(context: Context, eventUri: String, isDemoNotification: Boolean): Intent
    {
        // Only the notification id is added here, under PUSH_ID; every caller adds INTENT_TYPE
        // afterwards.
        val activity = if (isDemoNotification) DemoPushSDKActivity::class.java else PushSDKActivity::class.java
        val activityFullIntent = Intent(context.applicationContext, activity)
        activityFullIntent.putExtra(PUSH_ID, eventUri)
        return activityFullIntent
    }
    //endregion

    //region NotificationPendingIntentProvider implementation

    override fun getButtonPendingIntent(parentContext: Context, notification: Notification, notificationId: Int, carouselIndex: Int):PendingIntent {
        val intent = Intent(parentContext, NotificationEventReceiver::class.java)
        val bundle = Bundle()

        bundle.putInt(INTENT_TYPE, Type.CAROUSEL_NAVIGATION.ordinal)
        bundle.putInt(NOTIFICATION_ID, notificationId)
        // The whole notification travels as Gson JSON, next to the shown notification's id and the
        // carousel index passed in by the caller.
        bundle.putString(NOTIFICATION, gson.toJson(notification))

        bundle.putInt(CAROUSEL_INDEX, carouselIndex)
        intent.putExtras(bundle)
        // Set up a Pending Intent that will perform the navigation call
        return PendingIntent.getBroadcast(parentContext, (2000..3000).random(), intent, intentFlags)
    }

    /**
     * For CAROUSEL and VIDEO, contents must be non-empty. STANDARD opens its target URL or else
     * the standard screen, and POLL opens its URL. For example, a CAROUSEL with no contents, or
     * any INAPP push, reaches the NONE fallback below.
     */
    override suspend fun getContentPendingIntent(context: Context, notification: Notification): PendingIntent {
        var activityIntent:Intent? = null
        // The schema is read once up front, even for types that never use it; only the STANDARD
        // and POLL URLs pass it to replacements.
        val schema = pushDataStore.getPersonalisationSchema()

        when (notification.type) {
            Notification.Type.CAROUSEL -> {
                if (notification.contents.isNotEmpty()) {
                    activityIntent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)
                    activityIntent.putExtra(INTENT_TYPE, Type.CAROUSEL_SHOW.ordinal)
                }
            }
            Notification.Type.VIDEO -> {
                if (notification.contents.isNotEmpty()) {
                    activityIntent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)
                    activityIntent.putExtra(INTENT_TYPE, Type.VIDEO_SHOW.ordinal)
                }
            }
            Notification.Type.STANDARD -> {
                if (!notification.targetUrl.isNullOrEmpty()) {
                    if (notification.targetUrl != null) {
                        activityIntent = getPushSDKActivityIntent(
                            context,
                            notification.id,
                            notification.isDemo
                        )
                        // A non-empty target URL makes the tap open that URL after
                        // notification.replacements are applied with the schema.
                        activityIntent.putExtra(INTENT_TYPE, Type.OPEN_URL.ordinal)
                        activityIntent.putExtra(
                            URL,
                            notification.targetUrl.replacements(
                                notification.replacements,
                                schema
                            )
                        )
                    }
                    if (activityIntent == null) {
                        activityIntent = getPushSDKActivityIntent(
                            context,
                            notification.id,
                            notification.isDemo
                        )
                        activityIntent.putExtra(INTENT_TYPE, Type.NONE.ordinal)
                    }
                    // Fallback, open the full screen screen
                } else {
                    // A STANDARD push with a null or empty target URL opens the standard screen
                    // instead.
                    activityIntent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)
                    activityIntent.putExtra(INTENT_TYPE, Type.STANDARD.ordinal)
                }
            }
            Notification.Type.POLL -> {
                if(notification.targetUrl != null) {
                    val deviceId = pushDataStore.getDeviceId()

                    // The literal SDK_DEVICE_ID placeholder is replaced with the stored device id
                    // first, then the result goes through replacements with the schema.
                    val targetUrl = notification.targetUrl
                        .replace("SDK_DEVICE_ID", deviceId)

                    activityIntent = getPushSDKActivityIntent(
                        context,
                        notification.id,
                        notification.isDemo
                    )
                    activityIntent.putExtra(INTENT_TYPE, Type.POLL_SHOW.ordinal)
                    activityIntent.putExtra(
                        URL,
                        targetUrl.replacements(notification.replacements, schema)
                    )
                    // Defaults to true when renderOptions is null.
                    activityIntent.putExtra(
                        USE_EMBEDDED_WEB_VIEW,
                        notification.renderOptions?.useEmbeddedWebView ?: true
                    )
                } else {
                    // A POLL without a target URL gets an intent with no INTENT_TYPE extra. The
                    // fallback below adds none because activityIntent is already set.
                    activityIntent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)
                }
            }

            // In-app pushes get the NONE fallback.
            Notification.Type.INAPP -> {}
        }

        // All else
        if(activityIntent == null) {
            // Reached for CAROUSEL or VIDEO with empty contents, and for INAPP, since all of these
            // leave activityIntent null.
            activityIntent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)
            activityIntent.putExtra(INTENT_TYPE, Type.NONE.ordinal)
        }

        // A fresh random request code in 2000..3000 on each call keeps PendingIntents for the same
        // activity usually distinct, because intents that differ only in extras otherwise match.
        return PendingIntent.getActivity(
            context,
            (2000..3000).random(),
            activityIntent,
            intentFlags
        )
    }

    /**
     * Unlike the content path, the url is stored exactly as given, with no replacements, but under
     * the same PUSH_ID, URL and OPEN_URL keys.
     */
    override fun getOpenLinkPendingIntent(parentContext: Context, url: String, notification: Notification):PendingIntent {
        val activity = if (notification.isDemo) DemoPushSDKActivity::class.java else PushSDKActivity::class.java
        val activityFullIntent = Intent(parentContext.applicationContext, activity)
        val bundle = Bundle()

        bundle.putInt(INTENT_TYPE, Type.OPEN_URL.ordinal)
        bundle.putString(PUSH_ID, notification.id)
        bundle.putString(URL, url)
        activityFullIntent.putExtras(bundle)
        return PendingIntent.getActivity(parentContext.applicationContext, (2000..3000).random(), activityFullIntent, intentFlags)
    }

    //endregion

}
