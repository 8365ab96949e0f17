package scrolling

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls a list by the distances handed to it, and tells when the list shows one of its last [endItems] items. */
class ScrollCoordinator(private val endItems: Int) {
    fun onScrollEvent(delta: Float, listState: LazyListState) {
        listState.dispatchRawDelta(delta)
    }

    fun isNearEnd(listState: LazyListState): Boolean {
        val info = listState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull()?.index ?: return false
        return last >= info.totalItemsCount - endItems
    }
}
