/*
 * Describes the web view screen for navigation: the title, URL and share flag feed both the
 * toolbar setup and the parameter map. Because the defaults are the key constants,
 * WebViewDestination() with no arguments gives a params map in which each key maps to its own key
 * string.
 */
package app.webview2

import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import com.fennovex.officialmotogp.R
import text.toDisplayText

data class WebViewDestination(
    val title: String = KEY_WEB_VIEW_TITLE,
    val url: String = KEY_WEB_VIEW_URL,
    val showShareOption: Boolean = false,
) : ToolbarAnalytics {
    override val route: String = "web_view_destination"
    override val info: ToolbarInfo = ScreenConfig(
        toolbarTitle = title.toDisplayText(),
        shareIcon = showShareOption.takeIf { it }?.let { R.drawable.ic_share },
    )

    /**
     * Rebuilt on every read from the three constructor values.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            KEY_WEB_VIEW_TITLE to title,
            KEY_WEB_VIEW_URL to url,
            KEY_WEB_VIEW_SHOW_SHARE to showShareOption,
        )
    override val isDarkMode: Boolean
        get() = false

    override fun toString(): String = "WebView(title=$title, url=$url, showShareOption=$showShareOption)"
}

private const val KEY_WEB_VIEW_TITLE = "web_view_title"

private const val KEY_WEB_VIEW_URL = "web_view_url"

private const val KEY_WEB_VIEW_SHOW_SHARE = "web_view_show_share"
