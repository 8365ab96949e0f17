/*
 * Downloads the opening three seconds of each video into a shared partial cache, one video at a
 * time under a common lock; videos with no bitrate, or whose key is already cached, are skipped.
 */
package app.prefetch

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheWriter
import playlist.Cacheable

/**
 * Prefetch top 3 seconds of each video in #videos
 */
class PartialVideoPrefetchJob(
    private val videos: List<Cacheable>,
) {
    fun run() {
        for (video in videos) {
            synchronized(VideoCacheHolder.lock) {
                try {
                    val bitrate = video.bitRate ?: return@synchronized
                    val toMoment = 3
                    val bitsPerMillisecond = bitrate.toFloat() * 1000f
                    // For example, a bitrate of 2000 gives 2000 * 1000 * 3 / 8 = 750000 bytes,
                    // read from offset 0.
                    val prefetchableBytesNum = (bitsPerMillisecond * toMoment / 8).toLong()
                    val spec = DataSpec(Uri.parse(video.url), 0, prefetchableBytesNum)
                    val key = spec.key ?: spec.uri.toString()
                    // Returning from the synchronized block skips only this video, and the loop
                    // goes on to the next one.
                    if (key in VideoCacheHolder.partialVideoDownloadCache.keys) return@synchronized
                    CacheWriter(
                        VideoCacheHolder.partialCachedVideosDataSource,
                        spec,
                        null,
                        CacheWriter.ProgressListener { _, _, _ -> },
                    ).cache()
                } catch (e: Exception) {
                }
            }
        }
    }
}
