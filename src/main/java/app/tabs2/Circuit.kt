/*
 * Suspending extensions that each move something to a target index; the first animates the tab
 * row's horizontal scroll.
 */
package app.tabs2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.animateScrollBy

internal suspend fun TabScrollState.scrollToIndex(index: Int) {
    // The index is used as a scroll offset in pixels: at value 100, index 300 scrolls by 200 with
    // the 250 ms tween.
    scrollState.animateScrollBy((index - scrollState.value).toFloat(), TabIndicatorAnimationSpec)
}

internal suspend fun p0.g1_2.applyIndex(index: Int) {
    O.f(index)
}

internal suspend fun n0.y_2.snapToIndex(index: Int) {
    e(MutatePriority.Default, n0.v_2(this, index, null))
}
