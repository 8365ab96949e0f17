// Stand-in for the NPAW plugin's player adapter base (not served): a player's own adapter
// listens to it and fires the view's events, which the video adapter reports.
package com.npaw.analytics.video.player

import com.npaw.analytics.video.VideoAdapter

abstract class PlayerAdapter<T>(val player: T) {
    var videoAdapter: VideoAdapter? = null
        internal set

    /** Called when the video adapter lets go of this one: stop listening to the player. */
    open fun unregisterListeners() {}

    fun fireStart() { videoAdapter?.fireStart() }
    fun fireJoin() { videoAdapter?.fireJoin() }
    fun firePause() { videoAdapter?.firePause() }
    fun fireResume() { videoAdapter?.fireResume() }
    fun fireStop() { videoAdapter?.fireStop() }
    fun fireError(code: String, message: String) { videoAdapter?.fireError(code, message) }
}
