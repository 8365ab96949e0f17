package com.selvario.pushsdk.di

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.app.NotificationCompat
import androidx.work.Configuration
import androidx.work.WorkManager

import coil.ImageLoader
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.ButtonClickEventBus
import com.selvario.pushsdk.business.ConnectivityStatus
import com.selvario.pushsdk.business.DeviceInfoProvider
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.GeofenceEntryWorker
import com.selvario.pushsdk.business.GeofenceExitWorker
import com.selvario.pushsdk.business.GeofenceManager
import com.selvario.pushsdk.business.GeofenceTriggeredEvent
import com.selvario.pushsdk.business.LocationProvider
import com.selvario.pushsdk.business.MetadataProvider
import com.selvario.pushsdk.business.NotificationBitmapService
import com.selvario.pushsdk.business.NotificationChannelProvider
import com.selvario.pushsdk.business.NotificationDownloadEventWorker
import com.selvario.pushsdk.business.NotificationIdGenerator
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.NotificationPendingResultHandler
import com.selvario.pushsdk.business.NotificationRemoteViewFactory
import com.selvario.pushsdk.business.NotificationVideoService
import com.selvario.pushsdk.business.PersonalisationWorker
import com.selvario.pushsdk.business.PolygonEntryWorker
import com.selvario.pushsdk.business.PolygonExitWorker
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushMessageRepository
import com.selvario.pushsdk.business.PushMessageWorker
import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.business.PushNotificationManager
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.SendNotificationReceivedWorker
import com.selvario.pushsdk.business.SendSessionEventWorker
import com.selvario.pushsdk.business.SendUserPreferencesWorker
import com.selvario.pushsdk.business.SubscribeTagWorker
import com.selvario.pushsdk.business.UnsubscribeTagWorker
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.common.ConnectionTypeProvider
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.network.entity.Metadata

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

import com.selvario.pushsdk.business.ActivityManager as PushActivityManager
import com.selvario.pushsdk.business.AudioManager as PushAudioManager

/**
 * Definitions are looked up by type when requested, not in the order written, so a constructor may
 * depend on something declared further down. Singles are built lazily on first request and then
 * shared; factories build a new instance on every injection.
 */
internal val businessModule = module {
    // A new Gson per injection, so no consumer shares configuration with another.
    factory { Gson() }

    // System services
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    // Each cast targets a non-null type, so if getSystemService returns null the resolution fails
    // with an exception rather than handing out null.
    single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    // Declared as a factory, unlike its neighbours, so getSystemService runs again on every
    // injection.
    factory { androidContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
    single { androidContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    single { androidContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    single { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    single { androidContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }

    // Location
    single { LocationServices.getFusedLocationProviderClient(androidContext()) }
    single { LocationServices.getGeofencingClient(androidContext()) }
    singleOf(::LocationProvider)

    singleOf(::ConnectivityStatus)
    singleOf(::DeviceInfoProvider)
    // The aliased SDK class is a distinct type from the platform ActivityManager above, so both
    // bindings coexist; the alias only avoids the name clash, as with PushAudioManager.
    singleOf(::PushActivityManager)
    singleOf(::ConnectionTypeProvider)
    singleOf(::NotificationPendingResultHandler)
    singleOf(::NotificationIdGenerator)
    singleOf(::NotificationChannelProvider)
    // One shared ImageLoader, so every consumer uses the same Coil memory cache.
    single { ImageLoader(androidContext()) }
    single { NotificationCompat.Builder(androidContext()) }
    singleOf(::NotificationRemoteViewFactory)
    singleOf(::PushNotificationBuilder)
    singleOf(::PushAnalyticsEventBus)
    singleOf(::ButtonClickEventBus)
    singleOf(::GeofenceManager)
    singleOf(::PushNotificationManager)
    singleOf(::PushRepository)
    singleOf(::EventRepository)
    singleOf(::PushAudioManager)
    singleOf(::BrowserService)
    singleOf(::FileUtilsService)
    singleOf(::NotificationPendingIntentProvider)
    singleOf(::NotificationBitmapService)
    // A fresh Permissions object on each injection, with its constructor arguments resolved from
    // this graph.
    factoryOf(Metadata::Permissions)
    singleOf(::PermissionManager)
    singleOf(::LocaleProvider)
    singleOf(::MetadataProvider)

    // WorkManager
    single { Configuration.Builder().build() }
    // getInstance(Context) throws IllegalStateException if WorkManager is not yet initialised and
    // no Configuration.Provider can initialise it on demand.
    single { WorkManager.getInstance(androidContext()) }
    singleOf(::PushScheduler)

    singleOf(::PushMessageRepository)
    singleOf(::WebViewBridgeService)
    singleOf(::NotificationVideoService)

    // Workers: one factory per type, qualified by that type and bound as ListenableWorker
    workerOf(::PushMessageWorker)
    // Every worker class here must take only constructor arguments resolvable from this graph plus
    // the Context and WorkerParameters that WorkManager supplies.
    workerOf(::SendSessionEventWorker)
    workerOf(::SendUserPreferencesWorker)
    workerOf(::UnsubscribeTagWorker)
    workerOf(::SubscribeTagWorker)
    workerOf(::GeofenceTriggeredEvent)
    workerOf(::NotificationDownloadEventWorker)
    workerOf(::SendNotificationReceivedWorker)
    workerOf(::PolygonEntryWorker)
    workerOf(::PolygonExitWorker)
    workerOf(::GeofenceEntryWorker)
    workerOf(::GeofenceExitWorker)
    workerOf(::PersonalisationWorker)
}
