package pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The pages of a tabbed screen, one per title, swiped sideways with [pagerState]; the tabs' row is the caller's. */
@Composable
fun TabbedPager(modifier: Modifier, titles: List<String>, content: @Composable (Int) -> Unit, pagerState: PagerState) {
    HorizontalPager(pagerState, modifier, key = { titles.getOrElse(it) { it.toString() } }) { page -> content(page) }
}
