/*
 * Home destination for a news list: the route, the parameter map of title, detail-item count and
 * playlist id, and the screen config titled by the title are fixed at construction.
 */
package app.navigation5

import app.modal.feature.ScreenConfig
import app.text.asTextValue
import com.fennovex.officialmotogp.home.navigation.BaseHomeDestination

data class NewsList(
    val title: String,
    val numDetailItems: Int,
    val playlistId: Long
) : BaseHomeDestination() {
    override val route: String = "home_news_list"
    override val params: Map<String, Any?> = mapOf(
        "param_title" to title,
        "param_num_detail_items" to numDetailItems,
        "param_num_playlist_id" to playlistId
    )

    override val info = ScreenConfig(title.asTextValue(), null)
}
