/*
 * Builds a Media3 ExoPlayer wrapped in MediaHolder and tunes it to a card's style. createPlayer
 * either wraps a player it is given or calls createNewPlayer. createNewPlayer takes a data source
 * chain and a load control, both chosen by playerMode, then sets end-of-media behaviour from
 * hasAdvertisement. Any failure goes to FenriNex.globalThrowableCatcher and yields null.
 */
package app.player2

import android.app.Application
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.consent2.TaggedHolder
import app.delegates.MediaHolder
import app.prefetch.VideoCacheHolder
import app.style.CardStyle
import com.ixsafen.fenrinex.shared.FenriNex

internal class PlayerFactory {

    /**
     * Read once when the factory is constructed, so if it is null then, every new-player request
     * returns null even if the application is set later.
     */
    private val application: Application? = FenriNex.application

    /**
     * Wraps [localPlayer] when one is given, otherwise builds a new player for [cardStyle].
     * Failures are reported to the SDK's throwable catcher and yield null.
     */
    fun createPlayer(cardStyle: CardStyle, localPlayer: ExoPlayer?): MediaHolder? {
        return try {
            // The return inside let leaves createPlayer at once, so a given player is wrapped as
            // is and cardStyle is not applied to it.
            localPlayer?.let { return MediaHolder(it) }
            // A missing application returns null without reporting anything to the catcher.
            val application = application ?: return null
            createNewPlayer(application, cardStyle)
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher(t, null)
            null
        }
    }

    /**
     * HTTP requests may follow redirects between http and https, and the HTTP factory is wrapped
     * in TaggedHolder before any cache layer is added.
     */
    private fun createNewPlayer(context: Application, cardStyle: CardStyle): MediaHolder {
        //region📺MediaSource.Factory and the DataSource
        val dataSourceFactory = createDataSourceFactory(
            TaggedHolder(context, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)),
            cardStyle
        )
        // Every media item this player loads goes through the mode-specific data source chain.
        val defaultMediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        //endregion
        //region📺LoadControl
        val loadControl = createLoadControl(cardStyle)
        //endregion
        val exoPlayer = ExoPlayer.Builder(context).apply {
            setMediaSourceFactory(defaultMediaSourceFactory)
            // Seeks snap to the sync frame at or before the target, so playback can resume
            // slightly earlier than requested.
            setSeekParameters(SeekParameters.PREVIOUS_SYNC)
            setLoadControl(loadControl)

            //region🎼 Audio
            setHandleAudioBecomingNoisy(true)
            //endregion

            setSeekForwardIncrementMs(100)
            // Seek forward and seek back each move only 100 ms per step.
            setSeekBackIncrementMs(100)

            //region🔦 Renderers
            val renderersFactory = DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
            // With fallback on, a lower-priority decoder is tried when the preferred one fails to
            // initialize.
            setRenderersFactory(renderersFactory)
            //endregion
        }.build()
        exoPlayer.apply {
            // End behaviour follows hasAdvertisement, while buffering and caching follow
            // playerMode. Ads loop the current item forever, and other players stop at the end of
            // each item instead of moving on.
            if (cardStyle.hasAdvertisement) {
                repeatMode = Player.REPEAT_MODE_ONE
            } else {
                pauseAtEndOfMediaItems = true
            }
        }
        return MediaHolder(exoPlayer)
    }

    companion object {
        private fun createLoadControl(cardStyle: CardStyle): DefaultLoadControl {
            return when (cardStyle.playerMode) {
                PlayerMode.Advertisement -> {
                    // Ads start once 2 s is buffered, also after a rebuffer, and keep up to 50 s
                    // ahead.
                    val minBufferMs = 2 * 1000
                    val maxBufferMs = 50 * 1000
                    val bufferForPlaybackMs = 2 * 1000
                    val bufferForPlaybackAfterRebufferMs = 2 * 1000
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            /* minBufferMs= */ minBufferMs,
                            /* maxBufferMs= */ maxBufferMs,
                            /* bufferForPlaybackMs= */ bufferForPlaybackMs,
                            /* bufferForPlaybackAfterRebufferMs= */ bufferForPlaybackAfterRebufferMs
                        )
                        .build()
                }

                PlayerMode.Fullscreen -> {
                    val minBufferMs = 2 * 1000
                    val maxBufferMs = 60 * 1000
                    // Fullscreen starts after only 1 s but can keep up to 60 s ahead.
                    val bufferForPlaybackMs = 1 * 1000
                    val bufferForPlaybackAfterRebufferMs = 2 * 1000
                    /* Whether the back buffer is retained from the previous keyframe. */
                    val retainBackBufferFromKeyframe = true
                    // Keeps 1 s of played media behind the position, counted from the previous
                    // keyframe, so short back seeks can avoid reloading.
                    val backBufferDurationMs = 1 * 1000

                    // With size not outranked by time, loading stops once the target buffer size
                    // is reached, even below the time thresholds.
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            /* minBufferMs= */ minBufferMs,
                            /* maxBufferMs= */ maxBufferMs,
                            /* bufferForPlaybackMs= */ bufferForPlaybackMs,
                            /* bufferForPlaybackAfterRebufferMs= */ bufferForPlaybackAfterRebufferMs
                        )
                        .setPrioritizeTimeOverSizeThresholds(false)
                        .setBackBuffer(backBufferDurationMs, retainBackBufferFromKeyframe)
                        .build()
                }
            }
        }

        //region DataSource.Factory
        private fun createDataSourceFactory(
            defaultDataSourceFactory: TaggedHolder,
            cardStyle: CardStyle
        ): DataSource.Factory =
            when (cardStyle.playerMode) {
                // A read tries the partial cache first, then the download cache, then HTTP. Bytes
                // fetched from HTTP are written only to the download cache.
                PlayerMode.Advertisement -> {
                    // Reads and writes the download cache, falling back to the network.
                    val downloadCacheDataSourceFactory =
                        CacheDataSource.Factory().apply {
                            setCache(VideoCacheHolder.videoDownloadCache)
                            setUpstreamDataSourceFactory(defaultDataSourceFactory)
                            // After a cache error, the rest of the request skips this cache and
                            // reads upstream.
                            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                        }

                    // Reads the partial cache first (read-only), then the download cache.
                    CacheDataSource.Factory().apply {
                        setCache(VideoCacheHolder.partialVideoDownloadCache)
                        setCacheWriteDataSinkFactory(null)
                        setUpstreamDataSourceFactory(downloadCacheDataSourceFactory)
                        setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    }
                }

                // Fullscreen playback uses no cache and reads straight from HTTP.
                PlayerMode.Fullscreen -> defaultDataSourceFactory
            }
        //endregion
    }
}
