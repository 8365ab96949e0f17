/*
 * Filter selection event reported under ClickType.Filter, whose bundle carries the filter's type
 * and the title shown with it.
 */
package app.analytics

import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.destination.VideoFilter
import app.tabs.ClickType
import app.tabs.TabDestination
import com.bumptech.glide.d_2

data class VideoFilterSelected(
    val filter: VideoFilter,
    val title: String
) : AdSignalUtils(), TabDestination {
    override fun getTab(): ClickType = ClickType.Filter

    override fun getBundle(): Bundle {
        val p1 = filter.type
        return d_2.L(
            Pair("type", p1),
            Pair("text", title)
        )
    }

    override fun toString(): String {
        // Prints the whole filter object after type=, while the bundle sends only filter.type.
        return "VideoFilterSelected(type=$filter, title=$title)"
    }
}
