/*
 * Main-navigation route for a news web page. The toolbar title is the given title with HTML tags
 * stripped, and the share icon is used as its menu icon.
 */
package app.navigation.destinations

import app.modal.feature.NavRoute
import app.modal.feature.ToolbarInfo
import com.bumptech.glide.UiHelperUtils
import com.fennovex.officialmotogp.R

data class WebViewDestination(
    val title: String,
    val url: String
) : NavRoute {
    override val route = "news_destination"
    override val topBar = ToolbarInfo(
        title = UiHelperUtils.stripHtmlTags(title),
        menuIcon = R.drawable.ic_share,
    )
    override val showsBackButton = true

    override fun getParams(): Map<String, String> = mapOf(
        "web_view_title" to title,
        "web_view_url" to url
    )

    /**
     * With no arguments, each field holds its own parameter key. addGraph passes this form when
     * registering the route.
     */
    constructor(): this(
        title = "web_view_title",
        url = "web_view_url"
    )

    override fun toString(): String = "Main(title=$title, url=$url)"
}
