/*
 * Runs after the base class has injected the fields. It creates the event notification channel,
 * starts tracking activity names, observes the process lifecycle, listens for consent updates, and
 * keeps the push service's consent in step with the stored push setting.
 */
package com.fennovex.officialmotogp

import android.content.IntentFilter
import androidx.lifecycle.AppStateObserver
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.AnalyticsProvider
import app.alarm.EventAlarmHandler
import app.di2.ConsentReceiver
import app.di2.MotoGpBaseApplication
import app.notifications.PushNotificationConfig
import app.placeholder.ActivityNameTracker
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onesignal.OneSignal
import deeplink.DeepLinkResolver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's Application. MotoGpBaseApplication.onCreate fills the injected fields from the
 * component before super.onCreate runs; everything here runs after that.
 */
class MotoGpApplication : MotoGpBaseApplication() {
    /**
     * These lateinit fields are filled by the base class's onCreate, so reading them before
     * super.onCreate throws.
     */
    lateinit var eventAlarmHandler: EventAlarmHandler
    lateinit var appConfig: AnalyticsProvider
    internal lateinit var activityNameTracker: ActivityNameTracker
    lateinit var appStateObserver: AppStateObserver
    lateinit var pushNotificationConfig: PushNotificationConfig
    /**
     * Returns the same object as appConfig.
     */
    val analyticsProvider: AnalyticsProvider get() = appConfig
    val deepLinkHandler: DeepLinkResolver = DeepLinkResolver()

    override fun onCreate() {
        // Must run first, because it fills the fields that the following lines use.
        super.onCreate()
        eventAlarmHandler.createNotificationChannel()
        // Gives the tracker an empty, insertion-ordered set before it receives any lifecycle
        // callbacks.
        activityNameTracker.activeNames = LinkedHashSet()
        registerActivityLifecycleCallbacks(activityNameTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStateObserver)
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this broadcast.
        registerReceiver(ConsentReceiver(this), IntentFilter(OTPublishersHeadlessSDK.CONSENT_UPDATED), RECEIVER_NOT_EXPORTED)
        // The push service works only while the user's consent (ConsentReceiver) lets it.
        OneSignal.consentRequired = true
        // MainScope is never cancelled, so this collection lasts as long as the process. Each
        // value the flow emits sets OneSignal's consentGiven.
        MainScope().launch {
            pushNotificationConfig.pushNotificationsEnabled.collect { OneSignal.consentGiven = it }
        }
    }
}
