/*
 * Describes the rider profile modal by title and url, with the same route and web_view_title and
 * web_view_url params as WebViewDestination. It has no toolbar config, its extra params are null
 * and its dark mode flag is always true. Equality, hash and text use the title and url.
 */
package profile

import app.modal.feature.ToolbarEvent

public class RiderProfileModalDestination(val title: String, val url: String) : ToolbarEvent {
    public override val extraParams: Map<String, Any?>? get() = null

    public override val isDarkMode: Boolean get() {
        return true
    }

    public override val params: Map<String, Any?> get() {
        return mapOf(
            Pair("web_view_title", this.title),
            Pair("web_view_url", this.url)
        )
    }

    public override val route: String get() {
        return "rider_profile_destination"
    }

    /**
     * Only another RiderProfileModalDestination can be equal, so a WebViewDestination with the
     * same title and url never matches despite sharing the route and params.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RiderProfileModalDestination) {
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
        // For example, a title hash of 3 and a url hash of 4 give 4 + 93 = 97.
        return this.url.hashCode() + this.title.hashCode() * 31
    }

    public override fun toString(): String {
        return "RiderProfileModal(title=" + this.title + ", url=" + this.url + ")"
    }
}
