/*
 * A zero-argument function whose type number picks what invoke builds or does, reading every input
 * from the VideoPlayerManager host at call time, so nothing is cached between calls. Types 0, 2, 7
 * and any number above 8 build player or analytics components, and type 1 builds one only when the
 * host has a cast context. Type 3 returns a language code, types 4 and 5 act on the host's current
 * player and return Unit, and types 6 and 8 return whatever q_2 and s_2 produce.
 */
package app.player6

import android.app.Activity
import android.os.Bundle
import app.dispatch8.MultiAdapter
import app.callbacks.LoggerAdapter
import app.mappers.ThumbnailMapper
import c7.j_2
import app.sorting2.s_2
import com.npaw.NpawPlugin
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log
import com.npaw.media3.exoplayer.Media3ExoPlayerBalancer
import e20.g1_2
import e20.l0_2
import g7.b_2
import j7.i_2
import app.consent2.w_2
import callbacks.e0_2
import callbacks.l_2
import p9.q_2

class PlayerComponentFactory(
  private val host: VideoPlayerManager,
  private val type: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (type) {
    0 -> AudioFocusController(host.context)
    // Without a cast context the let is skipped and invoke returns null. The host's
    // seekIncrementMs is passed twice, and the host's player listener is attached to the result.
    1 -> host.castSessionManager?.let { castContext ->
      j_2(castContext, MultiAdapter(host, 27), host.seekIncrementMs, host.seekIncrementMs).apply {
        m0(host.playerListener)
        l = ThumbnailMapper(host, 20)
      }
    }

    2 -> {
      val context = host.context
      val builder = n7.n(context)
      val trackSelector = host.trackSelector
      // Each assignment to builder is preceded by a b_2.l call given !builder.t, and the seek
      // increment is also passed to b_2.f as seekIncrementMs > 0L. The same increment fills both
      // builder.n and builder.o.
      b_2.l(!builder.t)
      builder.e = l_2(trackSelector, 1)
      val seekIncrementMs = host.seekIncrementMs
      b_2.f(seekIncrementMs > 0L)
      b_2.l(!builder.t)
      builder.n = seekIncrementMs
      b_2.f(seekIncrementMs > 0L)
      b_2.l(!builder.t)
      builder.o = seekIncrementMs
      // Requires the Youbora setup to be initialised.
      host.youboraSetup
      val mediaSourceFactory = Media3ExoPlayerBalancer(host.npawPlugin).mediaSourceFactory
      b_2.l(!builder.t)
      builder.d = l_2(mediaSourceFactory, 2)
      b_2.l(!builder.t)
      // Set only after every field has been assigned, just before e0_2 receives the builder.
      builder.t = true
      val player = e0_2(builder)
      player.m0(host.playerListener)
      player
    }

    3 -> {
      // The !! throws when selectedLanguage has no entry, and first() throws on an empty list.
      // With several entries, defaultIndex must lie within the list: for example, three entries
      // and defaultIndex 1 give entries[1].languageCode. A single entry ignores defaultIndex.
      val entries = host.videoToPlay.entriesByLanguage[host.selectedLanguage]!!
      if (entries.size > 1) {
        entries[host.configurationOptions.audioOptions.defaultIndex].languageCode
      } else {
        entries.first().languageCode
      }
    }

    4 -> {
      host.currentPlayer.f(-9223372036854775807L)
      Unit
    }

    5 -> {
      host.currentPlayer.f(-9223372036854775807L)
      Unit
    }

    6 -> {
      val context = host.context
      val player = host.currentPlayer
      val callback = LoggerAdapter(6)
      b_2.f(player.B())
      val defaultExtras = Bundle.EMPTY
      val defaultList = l0_2.b
      val bitmapLoader = w_2()
      bitmapLoader.a_5 = i_2(context)
      q_2(context, player, g1_2.e, callback, bitmapLoader)
    }

    7 -> {
      val youboraSetup = host.youboraSetup
      val context = host.context
      val options = AnalyticsOptions()
      options.username = youboraSetup.username
      options.userType = youboraSetup.userType
      // Falls back to casting the host context, which throws ClassCastException when youboraSetup
      // has no activity and the context is not an Activity.
      val activity = youboraSetup.activity ?: context as Activity
      NpawPlugin.Builder(activity, "YOUR_NPAW_ACCOUNT_CODE").setAnalyticsOptions(options)
        .setLogLevel(Log.Level.DEBUG).build()
    }

    8 -> s_2(host.context)
    else -> PlayerTrackController(
      host.context,
      host.controlView,
      host.playerView,
      host.castSessionManager,
      host.castEnabled,
    )
  }
}
