package com.ixsafen.fenrinex.prefetch

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import com.ixsafen.fenrinex.features.videos.models.ui.BlazeVideoDataModel
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex

/** Fetches the start of the first videos of a list into the SDK's media cache before they are played. */
internal class Prefetcher {
    /** Caches the first [PREFETCH_BYTES] of as many of [videos] as [cachingLevel] allows, from the first. */
    fun prefetch(videos: List<BlazeVideoDataModel>, cachingLevel: BlazeCachingLevel) {
        val context = FenriNex.application ?: return
        videos.take(cachingLevel.value).mapNotNull { it.url }.forEach { url ->
            try {
                val source = VideoCache.dataSourceFactory(context).createDataSource()
                CacheWriter(source, DataSpec(Uri.parse(url), 0, PREFETCH_BYTES), null, null).cache()
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher(e, "Prefetching $url failed")
            }
        }
    }

    private companion object {
        const val PREFETCH_BYTES = 512L * 1024
    }
}
