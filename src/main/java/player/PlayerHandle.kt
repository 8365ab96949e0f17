package player

import app.player6.VideoPlayerManager
import app.playerdata.LanguageTracks
import app.playerdata.Track
import app.playerdata.VideoToPlay
import app.playerdata.YouboraSetup
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import java.util.Locale

/**
 * What a player's screen drives: the engine ([manager], VideoPlayerManager: media3 and the video analytics) that
 * its player view made, and the page of the screen that goes with the player ([page]: the tab that the portrait
 * player's view model picks; a page that the screen doesn't have changes nothing).
 */
class PlayerHandle(val page: Int, val manager: VideoPlayerManager? = null) {
    private val player get() = manager?.getLocalPlayer()

    fun start() {
        player?.prepare()
    }

    fun resume() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun release() {
        player?.release()
    }

    /** Loads [video] (a live one from the live edge, with the one CDN, language and camera its address gives) and plays it. */
    fun play(video: PlayerVideo) {
        manager?.run {
            val language = Locale.getDefault().language
            val tracks = mapOf("" to listOf(LanguageTracks(language, language, listOf(Track(0, video.title)))))
            loadVideo(VideoToPlay(video.id?.toLongOrNull() ?: 0L, video.title, "", video.url, tracks), YouboraSetup(video.title), if (video.isLive) -1L else 0L, false)
            initPlayer()
        }
    }
}
