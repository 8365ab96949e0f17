/*
 * Describes a web view screen by title and URL: the title feeds the toolbar info, params exposes
 * both fields under the web_view_title and web_view_url keys, and every instance reports the same
 * fixed route, so instances differ only through params. Equality and hashing use both fields.
 */
package app.core

import app.maps.MapBuilder
import app.modal.feature.ScreenInfo
import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import app.text.screenTitle

class WebViewDestination(val title: String, val url: String) : ToolbarAnalytics {
    /**
     * Built once from the title at construction; getInfo returns this same object on each call.
     */
    val meta = ScreenInfo(screenTitle(title))

    override val darkMode: Boolean = true

    override fun getInfo(): ToolbarInfo {
        return meta
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WebViewDestination) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }

    override val params: Map<String, String>
        get() = MapBuilder.mapOf(Pair("web_view_title", title), Pair("web_view_url", url))

    override val route: String
        get() = "rider_team_legend_profile_destination"

    override fun hashCode(): Int {
        // Equal title and url give equal hashes, which matches equals.
        val result = title.hashCode() * 31
        return url.hashCode() + result
    }

    override fun toString(): String {
        return "Main(title=$title, url=$url)"
    }
}
