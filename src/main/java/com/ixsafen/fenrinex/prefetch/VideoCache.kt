package com.ixsafen.fenrinex.prefetch

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/** The SDK's media cache on disk: what is prefetched is played from here. */
internal object VideoCache {
    private const val MAX_BYTES = 100L * 1024 * 1024

    private var cache: Pair<File, SimpleCache>? = null

    /** The cache in the application's cache folder (a new application's folder gets its own). */
    @Synchronized
    fun get(context: Context): SimpleCache {
        val folder = File(context.applicationContext.cacheDir, "blaze_video_cache")
        cache?.takeIf { it.first == folder }?.let { return it.second }
        cache?.second?.release()
        return SimpleCache(folder, LeastRecentlyUsedCacheEvictor(MAX_BYTES), StandaloneDatabaseProvider(context.applicationContext))
            .also { cache = folder to it }
    }

    /** Reads media through the cache, fetching and keeping what it lacks. */
    fun dataSourceFactory(context: Context): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(get(context))
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
}
