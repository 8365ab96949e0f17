/*
 * Builds the indicator for one tab, sized from that tab's TabPosition and placed by the
 * pager-driven scrollIndicatorModifier. Header tabs get a thin bar inset by the text padding.
 * Other tabs get a square, padded indicator. Each target passes through animateDpAsState, so
 * changes in tab width or type animate rather than jump.
 */
package app.tabs2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp

/**
 * index must lie within tabPositions. It chooses only the indicator's size and colour; the
 * horizontal position follows the pager's current page.
 */
internal fun TabRenderLambda(
    index: Int,
    contentColor: Color,  pagerState: PagerState
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    val currentTab = tabPositions[index]
    val tab = currentTab.tab
    val currentTabWidth = currentTab.width
    val horizontalInset = if (tab is Header) {
        // Header indicators are inset on both sides: a 120 dp tab with a 16 dp inset gets an 88 dp
        // indicator. Other tabs use the full width.
        TabDimens.TextTabPadding
    } else {
        0.dp
    }
    val indicatorWidth by animateDpAsState(
        targetValue =
        currentTabWidth - horizontalInset * 2,
    )
    val indicatorHeight by animateDpAsState(
        targetValue =
        if (tab is Header) {
            TabDimens.TextIndicatorHeight
        } else {
            // Non-header indicators are square, as tall as the tab is wide.
            currentTabWidth
        },
    )
    val indicatorOffset by animateDpAsState(
        targetValue =
        if (tab is Header) {
            TabDimens.TextIndicatorCornerRadius
        } else {
            0.dp
        },
    )
    val dividerThickness by animateDpAsState(
        targetValue =
        if (tab is Header) {
            0.dp
        } else {
            // This padding is applied after width, so a non-header indicator draws
            // IconIndicatorPadding in from every side.
            TabDimens.IconIndicatorPadding
        },
    )
    val dividerColor = if (tab is Sized) {
        // Sized items use their own indicator colour, or contentColor when that colour is
        // unspecified.
        tab.indicatorColor().takeOrElse { contentColor }
    } else {
        contentColor
    }
    TabIndicator(
        scrollIndicatorModifier(pagerState, tabPositions)
            .width(indicatorWidth)
            .padding(dividerThickness),
        indicatorHeight,
        indicatorOffset,
        dividerColor
    )
}
