package app.navigation.destinations

import app.navigation.ModalNavRoute

/**
 * Modal route for a news page that passes its title and URL under fixed parameter keys. A back
 * button is always shown.
 */
data class NewsModalDestination(
    val title: String,
    val url: String
) : ModalNavRoute {
    override val route = "news_modal_destination"
    override val showsBackButton = true

    override fun getParams(): Map<String, String> = mapOf(
        "web_view_title" to title,
        "web_view_url" to url
    )

    override fun toString(): String = "NewsModal(title=$title, url=$url)"
}
