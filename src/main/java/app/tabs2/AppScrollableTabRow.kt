package app.tabs2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TabsDefaults {
    /** Space before the first tab and after the last one (app.theme2.Dimens.IconSpacing). */
    val EdgePadding: Dp = 16.dp
}

object IconTabDefaults {
    /** An icon tab is a square of Sized's default size. */
    val Size: Dp = Dimens.DEFAULT_SIZE.dp
}

/** The slots that the tab row subcomposes, in this order. */
enum class TabSlots { Tabs, Divider, Indicator }

/**
 * A horizontally scrolling row of tabs: text tabs (a [Header] as their layout id) at least [TabMinWidth] wide,
 * icon tabs square, the [divider] under them and the [indicator] over them; a newly selected tab is scrolled
 * to the middle of the row. The body of SurfaceContent and TabsMeasurePolicy/TabsLayoutLambda.
 */
@Composable
fun AppScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    edgePadding: Dp = TabsDefaults.EdgePadding,
    scrollable: Boolean = true,
    divider: @Composable () -> Unit = {},
    indicator: @Composable (List<TabPosition>) -> Unit,
    tabs: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        val state = remember(scrollState, coroutineScope) { TabScrollState(scrollState, coroutineScope) }
        val measurePolicy = remember(edgePadding, tabs, scrollState, divider, state, selectedTabIndex, indicator) {
            TabsMeasurePolicy(edgePadding, tabs, scrollState, divider, state, selectedTabIndex, indicator)
        }
        SubcomposeLayout(
            Modifier.fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState, enabled = scrollable)
                .selectableGroup()
                .clipToBounds(),
            measurePolicy,
        )
    }
}
