/*
 * Holds one tab's loading, error, user, live video and widget data, and exposes the widgets as
 * list items.
 */
package draneren

import app.list.ItemSource
import app.state.LiveVideoInfo
import app.orientation.mode.ErrorInfo
import com.fennovex.officialmotogp.sso_domain.entity.User

data class DraneRenTabScreenState(
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val isVideoPassTab: Boolean,
    val currentUser: User?,
    val liveVideoInfo: LiveVideoInfo?,
    val widgetDataList: List<Any>
): ItemSource {
    /**
     * The items are widgetDataList itself, with no filtering or copying.
     */
    override fun getItems(): List<Any?> = widgetDataList
}
