package app.navigation

import app.modal.feature.ToolbarEvent
import maps.MapBuilder

/**
 * This shares param keys and route with WebViewDestination. Since equals checks the exact type,
 * the two never compare equal even with the same title and url.
 */
public class RiderProfileModal(val title: String, val url: String) : ToolbarEvent {

    /**
     * Every rider profile modal reports dark mode, whatever its contents.
     */
    public override fun isDarkMode(): Boolean {
        return true
    }

    public override fun getParams(): Map<String, Any?> {
        return MapBuilder.of(
            Pair("web_view_title", this.title),
            Pair("web_view_url", this.url)
        )
    }

    public override fun getRoute(): String {
        return "rider_profile_destination"
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RiderProfileModal) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.url != other.url) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        return this.url.hashCode() + this.title.hashCode() * 31
    }

    public override fun toString(): String {
        return "RiderProfileModal(title=" + this.title + ", url=" + this.url + ")"
    }
}
