/*
 * Describes a live video for the player, adding display fields to the base builder's YouboraSetup
 * and VideoToPlay.
 */
package app.video.player

import androidx.fragment.app.FragmentActivity
import app.content4.VideoEntity
import app.playback.VideoToPlay
import app.playback.YouboraSetup

public data class LiveVideoToPlayEntity(
    val category: String,
    val thumbnailUrl: String,
    val title: String,
    override val youboraSetup: YouboraSetup,
    override val videoToPlay: VideoToPlay,
    val videoEntity: VideoEntity?,
    val durationRange: String,
) : VideoPlayerConfigBuilder() {
    /**
     * Copies with youboraSetup bound to the activity, and the narrowed return type keeps the live
     * fields visible without a cast.
     */
    override fun withActivity(activity: FragmentActivity): LiveVideoToPlayEntity {
        return this.copy(
            youboraSetup = YouboraSetup.withActivity(youboraSetup, activity)
        )
    }
}
