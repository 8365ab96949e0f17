/*
 * Home destination holding a title and a detail-item count; its route, parameter map and
 * title-based screen config are all set once at construction.
 */
package app.navigation5

import app.modal.feature.ScreenConfig
import app.text.asTextValue
import com.fennovex.officialmotogp.home.navigation.BaseHomeDestination

data class UserFavouritesContentList(
    val title: String,
    val numDetailItems: Int
) : BaseHomeDestination() {
    override val route: String = "user_favourites_content_list"
    override val params: Map<String, Any?> = mapOf(
        "param_title" to title,
        "param_num_detail_items" to numDetailItems,
    )

    override val info = ScreenConfig(title.asTextValue(), null)
}
