/*
 * Holds the shared tab-row constants, a surface wrapper and the modifier that slides the selection
 * indicator with a pager. scrollIndicatorModifier reads the pager's page and offset fraction
 * during layout. It interpolates between neighbouring TabPosition left edges, so a swipe moves the
 * indicator without recomposition.
 */
package app.tabs2

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.abs

val TabMinWidth = 90.dp
/**
 * A 250 ms FastOutSlowIn tween; scrollToIndex uses it to scroll the tab row.
 */
val TabIndicatorAnimationSpec = tween<Float>(
    durationMillis =
        250,
    easing = FastOutSlowInEasing
)

@Composable
fun TabSurface(
    index: Int,
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    height: Dp,
    selected: Boolean = false,
    indicator: @Composable (List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Content is drawn inside a Surface filled with containerColor, which provides contentColor to
    // its descendants.
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor
    ) { content() }
}

/**
 * Places the indicator under the tab of the pager's current page, moving it towards
 * the neighbouring tab while the page is being swiped.
 */
fun scrollIndicatorModifier(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
): Modifier {
    // Identity mapping: page n maps to tab n.
    val pageIndexMapping: (Int) -> Int = { it }
    return Modifier.layout { measurable, constraints ->
        if (tabPositions.isEmpty()) {
            // With no tabs, the modifier takes the full width at zero height and places nothing.
            layout(constraints.maxWidth, 0) {}
        } else {
            // Pages past the last tab are clamped to the last tab.
            val currentPage = minOf(tabPositions.lastIndex, pageIndexMapping(pagerState.currentPage))
            val currentTab = tabPositions[currentPage]
            val offsetFraction = pagerState.currentPageOffsetFraction
            // A positive fraction picks the next tab, anything else the previous one. At fraction
            // 0 the lerp weight is 0, and at either end getOrNull returns null, so the indicator
            // stays on the current tab.
            val targetTab = tabPositions.getOrNull(currentPage + if (offsetFraction > 0) 1 else -1)
            val indicatorOffset = if (targetTab != null) {
                // Example: left edges 0 dp and 90 dp with fraction 0.25 give 22.5 dp.
                lerp(currentTab.left, targetTab.left, abs(offsetFraction))
            } else {
                currentTab.left
            }
            val placeable = measurable.measure(constraints)
            // The box is always the full maximum width, so the indicator moves within it rather
            // than resizing it. placeRelative mirrors the offset in right-to-left layouts.
            layout(constraints.maxWidth, placeable.height) {
                placeable.placeRelative(indicatorOffset.roundToPx(), 0)
            }
        }
    }
}
