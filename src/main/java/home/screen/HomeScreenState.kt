/*
 * Immutable home screen state: loading and error flags, the current user, live video info and the
 * widget list, which getItems exposes as the ItemSource list.
 */
package home.screen

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import app.state.LiveVideoInfo
import app.list.ItemSource
import app.orientation.mode.ErrorInfo

/**
 * UI states for home screen
 */

data class HomeScreenState(
    val isLoading: Boolean = false,
    val error: ErrorInfo? = null,
    val currentUser: UserStatus? = null,
    val liveVideoInfo: LiveVideoInfo? = null,
    val widgetDataList: List<Any?> = listOf()
) : ItemSource<Any?> {
    override fun getItems(): List<Any?> = widgetDataList
}
