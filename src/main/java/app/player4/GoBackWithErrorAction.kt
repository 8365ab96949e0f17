/*
 * Player effect holding a VideoPlayerParcel error, printed under the OnGoBackWithError label.
 */
package app.player4

import app.video.player.VideoPlayerParcel

data class GoBackWithErrorAction(val error: VideoPlayerParcel) : PlayerEffect() {
    override fun toString(): String = "OnGoBackWithError(error=$error)"
}
