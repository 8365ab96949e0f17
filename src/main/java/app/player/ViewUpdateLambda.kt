/*
 * Opens one of the player's overlay screens or the video collection, chosen by kind, after
 * preparing it from the manager's state. Each overlay case asks the manager to capture a frame for
 * the screen's image, fills the screen with its data and makes it visible. The language and
 * highlights cases always call G(false) on the current player first; the camera and options cases
 * do so only outside live streams.
 */
package app.player

import android.view.View
import app.player6.VideoPlayerManager
import com.fennovex.videoplayerlibrary.view.VideoPlayerView
import ye0.m_2

class ViewUpdateLambda(
    private val manager: VideoPlayerManager,
    private val view: VideoPlayerView,
    private val kind: Int
) : Function0<Any?> {

    /**
     * The secondary constructor fixes kind to 4, so its instances always show the video
     * collection.
     */
    constructor(view: VideoPlayerView, manager: VideoPlayerManager) : this(manager, view, 4)

    override fun invoke(): Any? = when (kind) {
        0 -> Unit.also {
            manager.currentPlayer.G(false)

            val configurationOptions = manager.configurationOptions

            view.languageViewOf()
                .also {
                    view.videoPlayerManagerOf().captureFrame { bitmap ->
                        it.setFrameImageView(bitmap)
                    }
                }
                .apply {
                    setLanguages(configurationOptions.languages)
                    visibility = View.VISIBLE
                }
        }
        1 -> Unit.also {
            if (!manager.isLive) manager.currentPlayer.G(false)

            view.selectCameraViewOf()
                .also {
                    view.videoPlayerManagerOf().captureFrame { bitmap ->
                        it.setFrameImageView(bitmap)
                    }
                    // When no camera is selected, the result of m_2.v0 on the camera list is
                    // passed as the current camera.
                    it.setCameras(
                        view.videoPlayerManagerOf().cameras,
                        view.videoPlayerManagerOf().selectedCamera
                            ?: m_2.v0(view.videoPlayerManagerOf().cameras)
                    )
                }
                .apply {
                    visibility = View.VISIBLE
                }
        }
        2 -> Unit.also {
            manager.currentPlayer
                .G(false)
            view.highlightsViewOf()
                .also {
                    view.videoPlayerManagerOf().captureFrame { bitmap ->
                        it.setFrameImageView(bitmap)
                    }
                }
                .apply {
                    // The current player's M0 value is divided by 1000 and truncated to Int, so
                    // 95500 becomes 95.
                    setPosition(
                        (view.videoPlayerManagerOf().currentPlayer
                            .M0() / 1000).toInt()
                    )
                    visibility = View.VISIBLE
                }
        }
        3 -> Unit.also {
            if (!manager.isLive) manager.currentPlayer.G(false)

            view.videoOptionsViewOf()
                .also {
                    view.videoPlayerManagerOf().captureFrame { bitmap ->
                        it.setFrameImageView(bitmap)
                    }
                    // The CDN names are the keys of the video's cdnSources map, passed through
                    // m_2.g1, and are given to the view together with the current CDN.
                    val cdns = m_2.g1(manager.getVideoToPlay().cdnSources.keys)
                    it.setCdns(
                        manager.cdn,
                        cdns
                    )
                }
                .visibility = View.VISIBLE
        }
        else -> Unit.also {
            view.videoCollectionView.visibility = View.VISIBLE
            manager.playerView.I?.g()
        }
    }
}
