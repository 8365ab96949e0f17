/*
 * A function object whose behavior is fixed by mode: mode 0 only casts its argument to a List, and
 * any other mode reports whether a TrackItem is a video track.
 */
package app.player6

import zu.TrackItem
import zu.TrackKey

class TrackFilter(@JvmField val mode: Int) : (Any) -> Any {

    companion object {
        @JvmField
        val LIST_SINK = TrackFilter(0)

        @JvmField
        val VIDEO_FILTER = TrackFilter(1)
    }

    override fun invoke(p1: Any): Any {
        return when (mode) {
            // Accepts a track list and does nothing with it
            0 -> {
                p1 as List<*>
                Unit
            }
            else -> {
                // Any other argument type throws ClassCastException here.
                val track = p1 as TrackItem
                track.type == TrackKey.VIDEO_TRACK
            }
        }
    }
}
