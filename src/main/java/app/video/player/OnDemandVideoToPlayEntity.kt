/*
 * Describes an on-demand video for the player, keyed by pulseId, mediaId and fennovexId plus the
 * base builder's playback setup.
 */
package app.video.player

import androidx.fragment.app.FragmentActivity
import app.content4.VideoEntity
import app.playback.VideoToPlay
import app.playback.YouboraSetup

public data class OnDemandVideoToPlayEntity(
    val pulseId: Long,
    val mediaId: String,
    val fennovexId: Int,
    val title: String,
    override val youboraSetup: YouboraSetup,
    override val videoToPlay: VideoToPlay,
    val videoEntity: VideoEntity?,
    val durationRange: String,
) : VideoPlayerConfigBuilder() {
    /**
     * Copies with youboraSetup bound to the activity, but callers see only the
     * VideoPlayerConfigBuilder type here.
     */
    override fun withActivity(activity: FragmentActivity): VideoPlayerConfigBuilder {
        return this.copy(
            youboraSetup = YouboraSetup.withActivity(youboraSetup, activity)
        )
    }
}
