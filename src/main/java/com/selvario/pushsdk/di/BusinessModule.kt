/*
 * Declares the SDK's Koin dependency graph: Android system services, location and geofencing
 * clients, the notification pipeline, repositories, WorkManager setup and one factory per
 * background worker. Most bindings are singletons; bindings declared with factory produce a new
 * instance on each injection. Lambda bindings pass the Koin scope and the injection parameters to
 * a factory function, so callers can supply values when resolving. Two helpers at the end build
 * the image loader with memory and disk caches and the flags used for notification pending
 * intents.
 */
package com.selvario.pushsdk.di

import android.app.PendingIntent
import android.content.Context
import androidx.work.Configuration
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

private const val RUN_ATTEMPT_COUNT_TAGS = 5
private const val RUN_ATTEMPT_COUNT = 6
/**
 * Evaluates to 120000; the L suffix makes the product a Long.
 */
private const val GEOFENCE_DELAY = 2000 * 60L

internal val businessModule = module {
    // Registered as factory, so each injection gets a new instance rather than a shared one.
    factory(definition = GsonDefinition)

    // System services
    single(definition = NotificationManagerDefinition)
    single(definition = ConnectivityManagerDefinition)
    // A factory, unlike the single bindings below it, so each resolution runs the factory function
    // again with that call's parameters.
    factory { TelephonyManagerFactory(this, it) }
    single { WindowManagerFactory(this, it) }
    single { InputMethodManagerFactory(this, it) }
    single { AudioManagerFactory(this, it) }
    single { ActivityManagerFactory(this, it) }

    // Location
    single(definition = FusedLocationProviderDefinition)
    // Needs androidContext() to have been set when Koin was started, or resolving this binding
    // fails.
    single { LocationServices.getGeofencingClient(androidContext()) }
    single(definition = LocationProviderDefinition)

    single(definition = ConnectivityStatusDefinition)
    single(definition = DeviceInfoProviderDefinition)
    // The SDK's ActivityManager is a distinct type from the platform ActivityManager above, so both
    // bindings coexist, as with PushAudioManager.
    single(definition = ActivityManagerDefinition)
    single(definition = ConnectionTypeProviderDefinition)
    single(definition = NotificationPendingResultHandlerDefinition)
    single(definition = NotificationIdGeneratorDefinition)
    single(definition = NotificationChannelProviderDefinition)
    single(definition = ImageLoaderDefinition)
    single(definition = NotificationChannelBuilderDefinition)
    single(definition = NotificationRemoteViewFactoryDefinition)
    single(definition = PushNotificationBuilderDefinition)
    single(definition = PushAnalyticsEventBusDefinition)
    single(definition = ButtonClickEventBusDefinition)
    single(definition = GeofenceManagerDefinition)
    single(definition = PushNotificationManagerDefinition)
    single(definition = PushRepositoryDefinition)
    single(definition = EventRepositoryDefinition)
    single(definition = AudioManagerDefinition)
    single(definition = BrowserServiceDefinition)
    single(definition = FileUtilsServiceDefinition)
    single(definition = NotificationPendingIntentProviderDefinition)
    single(definition = NotificationBitmapServiceDefinition)
    // A fresh Permissions object on each injection, read from the permission manager.
    factory(definition = PermissionsMetadataDefinition)
    single(definition = PermissionManagerDefinition)
    single { LocaleProviderFactory(this, it) }
    single { MetadataProviderFactory(this, it) }

    // WorkManager
    single { Configuration.Builder().build() }
    single { WorkManagerFactory(this, it) }
    // A factory, so each injection gets a new constraints object.
    factory { ConstraintsFactory(this, it) }
    single { PushSchedulerFactory(this, it) }

    single { PushMessageRepositoryFactory(this, it) }
    single { WebViewBridgeServiceFactory(this, it) }
    single { NotificationVideoServiceFactory(this, it) }

    // Workers: one factory per type, qualified by that type and bound as ListenableWorker
    worker { PushMessageWorkerFactory(this, it) }
    worker { SendSessionEventWorkerFactory(this, it) }
    worker { SendUserPreferencesWorkerFactory(this, it) }
    worker { UnsubscribeTagWorkerFactory(this, it) }
    worker { SubscribeTagWorkerFactory(this, it) }
    worker { GeofenceTriggeredEventFactory(this, it) }
    worker { NotificationDownloadEventWorkerFactory(this, it) }
    worker { SendNotificationReceivedWorkerFactory(this, it) }
    worker { PolygonEntryWorkerFactory(this, it) }
    worker { PolygonExitWorkerFactory(this, it) }
    worker { GeofenceEntryWorkerFactory(this, it) }
    worker { GeofenceExitWorkerFactory(this, it) }
    worker { PersonalisationWorkerFactory(this, it) }
}

/**
 * Both caches are enabled, with separate size limits for memory and disk.
 */
internal fun getImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context = context)
        .memoryCachePolicy(policy = CachePolicy.ENABLED)
        .memoryCache {
            // The limit is a fraction of the memory available to the app: 0.1 means 10 percent.
            MemoryCache.Builder(context = context)
                .maxSizePercent(percent = 0.1)
                .build()
        }
        .diskCachePolicy(policy = CachePolicy.ENABLED)
        .diskCache {
            // Stored under filesDir rather than cacheDir, so the system does not clear it when
            // freeing cache space; the limit is half of the directory's volume.
            DiskCache.Builder()
                .directory(context.filesDir.resolve("pushsdk_image_cache"))
                .maxSizePercent(percent = 0.5)
                .build()
        }
        .build()
}

internal fun getNotificationPendingIntentFlags(): Int {
    // Android 12 and later require every PendingIntent to declare its mutability.
    // FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent instead of keeping the
    // old ones.
    return PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
}
