package com.selvario.pushsdk.di

import android.app.PendingIntent
import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import org.koin.dsl.module

private const val RUN_ATTEMPT_COUNT_TAGS = 5
private const val RUN_ATTEMPT_COUNT = 6
/**
 * Evaluates to 120,000. The L suffix makes the product a Long, so it cannot overflow Int
 * arithmetic.
 */
private const val GEOFENCE_DELAY = 2000 * 60L

/**
 * Gson is a factory, so every injection gets a new instance. All the others are singles, built
 * once on first request.
 */
internal val businessModule = module {
    factory(definition = GsonDefinition)
    single(definition = NotificationManagerDefinition)
    single(definition = FusedLocationProviderDefinition)
    single(definition = LocationProviderDefinition)
    single(definition = ConnectivityStatusDefinition)
    single(definition = DeviceInfoProviderDefinition)
    single(definition = ActivityManagerDefinition)
    single(definition = ConnectionTypeProviderDefinition)
    single(definition = NotificationPendingResultHandlerDefinition)
    single(definition = NotificationIdGeneratorDefinition)
    single(definition = NotificationChannelProviderDefinition)
    single(definition = ImageLoaderDefinition)
    single(definition = NotificationChannelBuilderDefinition)
    single(definition = NotificationRemoteViewFactoryDefinition)
}

internal fun getImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context = context)
        .memoryCachePolicy(policy = CachePolicy.ENABLED)
        .memoryCache {
            MemoryCache.Builder(context = context)
                .maxSizePercent(percent = 0.1)
                .build()
        }
        .diskCachePolicy(policy = CachePolicy.ENABLED)
        .diskCache {
            // Kept under filesDir, not cacheDir, so Android will not clear it when storage runs
            // low.
            DiskCache.Builder()
                .directory(context.filesDir.resolve("pushsdk_image_cache"))
                .maxSizePercent(percent = 0.5)
                .build()
        }
        .build()
}

/**
 * FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent. Android 12+ requires an
 * explicit mutability flag.
 */
internal fun getNotificationPendingIntentFlags(): Int {
    return PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
}
