/*
 * Describes a modal web view screen by title and url. The title also builds a toolbar config once
 * at construction, and the params map exposes both strings under the web_view_title and
 * web_view_url keys. Route and params match those of RiderProfileModalDestination, and isDarkMode
 * always returns true.
 */
package app.navigation

import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import app.modal.feature.ScreenConfig
import app.placeholder.TextValue

public class WebViewDestination(
    val title: String,
    val url: String
) : ToolbarAnalytics {

    /**
     * Made once from the title, so info keeps returning this object for the life of the instance.
     */
    public val config: ToolbarInfo = ScreenConfig(TextValue(title))
    public val modal: Boolean = true

    public override val info: ToolbarInfo get() {
        return this.config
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
     * Returns modal, which is set to true and never reassigned.
     */
    public override val isDarkMode: Boolean get() {
        return this.modal
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WebViewDestination) {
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
        // For example, a title hash of 2 and a url hash of 5 give 5 + 62 = 67.
        return this.url.hashCode() + this.title.hashCode() * 31
    }

    public override fun toString(): String {
        return "Main(title=" + this.title + ", url=" + this.url + ")"
    }
}
