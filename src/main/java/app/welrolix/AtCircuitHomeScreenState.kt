/*
 * Screen state for the at-circuit home list; as an ItemSource it hands out widgetDataList
 * unchanged as its items.
 */
package app.welrolix

import app.list.ItemSource
import app.orientation.mode.ErrorInfo
import app.state.LiveVideoInfo
import com.fennovex.officialmotogp.sso_domain.entity.User

data class AtCircuitHomeScreenState(
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val liveVideoInfo: LiveVideoInfo?,
    val currentUser: User?,
    val widgetDataList: List<Any>
) : ItemSource {
    override fun getItems(): List<Any> = widgetDataList
}
