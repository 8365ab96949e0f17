/*
 * Animates an optional pager to the currentIndex held in a Compose State. caseIndex picks the
 * state type to read: 0 is RacingScreenState, 1 is TabbedScreenState, and any other value is
 * PagedScreenState.
 */
package app.events.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import app.pager.PagedScreenState
import app.tabs.TabbedScreenState

class RacingFlowCollector(
    val pagerState: PagerState?,
    val screenState: State<*>,
    val caseIndex: Int,
) {
    /**
     * With a null pagerState this does nothing. If the state type does not match caseIndex, the
     * cast throws.
     */
    suspend fun collect() {
        when (caseIndex) {
            0 -> pagerState?.animateScrollToPage((screenState.value as RacingScreenState).currentIndex)
            1 -> pagerState?.animateScrollToPage((screenState.value as TabbedScreenState).currentIndex)
            else -> pagerState?.animateScrollToPage((screenState.value as PagedScreenState).currentIndex)
        }
    }
}
