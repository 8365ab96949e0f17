/*
 * Describes a modal web view route by title and URL, exposing them as the web_view_title and
 * web_view_url params under a route that is the same for every instance, with dark mode on and no
 * extra params. Equality, hashing and toString use both fields.
 */
package more

import app.modal.feature.NavRoute

class MoreWebViewModalDestination(val title: String, val url: String) : NavRoute {
    /**
     * Null rather than an empty map; navArguments below ignores its argument and always calls the
     * inherited version with false.
     */
    override val extraParams: Map<String, String>? get() = null

    // Query items are always built with encoding turned off.
    override fun navArguments(includeExtraParams: Boolean) = super.navArguments(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MoreWebViewModalDestination) {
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

    override val isDarkMode: Boolean get() = true

    override val params: Map<String, String>
        get() = mapOf(Pair("web_view_title", title), Pair("web_view_url", url))

    override val route: String get() = "rider_team_legend_profile_destination"

    override fun hashCode(): Int {
        val result = title.hashCode() * 31
        return url.hashCode() + result
    }

    override fun toString(): String {
        return "RiderTeamLegendProfileModal(title=$title, url=$url)"
    }
}
