/*
 * Measures the tab row in two passes and hands the results to TabsLayoutLambda for placement. Tabs
 * whose parent data is a Header are measured first with at least TabMinWidth, and the tallest of
 * them sets the row height. Every other tab is then measured as a square of that height. The
 * reported row is at least as wide as the scroll viewport.
 */
package app.tabs2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

class TabsMeasurePolicy(
    private val spacing: Dp,
    private val tabsContent: @Composable () -> Unit,
    private val scrollState: ScrollState,
    private val divider: @Composable () -> Unit,
    private val state: TabScrollState,
    private val selectedTab: Int,
    private val indicator: @Composable (List<TabPosition>) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        subcompose: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(subcompose) {
        val minTabWidthPx = TabMinWidth.roundToPx()
        val spacingPx = spacing.roundToPx()

        val tabConstraints = constraints.copy(minWidth = minTabWidthPx)
        val tabMeasurables = subcompose.subcompose(TabSlots.Tabs, tabsContent)
        val layoutHeight: Ref.IntRef = Ref.IntRef()
        val layoutWidth: Ref.IntRef = Ref.IntRef()
        // Counts the spacing on both sides. Tab widths are added to it during measurement, and
        // placement later reads the same holder to size the divider and indicator.
        layoutWidth.element = spacingPx * 2

        // Tabs with item parent data are measured first; they decide the row height
        val placeables = tabMeasurables.map { tabMeasurable ->
            if (tabMeasurable.parentData is Header) {
                val tabPlaceable = tabMeasurable.measure(tabConstraints)
                layoutHeight.element = maxOf(layoutHeight.element, tabPlaceable.height)
                layoutWidth.element += tabPlaceable.width
                tabMeasurable to tabPlaceable
            } else {
                tabMeasurable to null
            }
        }.map { (tabMeasurable, tabPlaceable) ->
            // The remaining tabs are square, as high as the row
            tabPlaceable
                ?: tabMeasurable.measure(
                    Constraints.fixed(layoutHeight.element, layoutHeight.element)
                ).also {
                    layoutWidth.element += it.width
                }
        }

        // Yields -1 when there is no Header tab, so the leftover-width step in placement never
        // runs.
        val lastItemTabIndex =
            placeables.indexOfLast {
                it.parentData is Header
            }

        // The row is never narrower than the viewport, so short rows still fill it. For example,
        // content 300 wide in a 400 viewport reports 400.
        val tabRowWidth = maxOf(layoutWidth.element, scrollState.viewportSize)

        layout(
            tabRowWidth,
            layoutHeight.element,
            emptyMap(),
            TabsLayoutLambda(
                spacingPx,
                placeables,
                subcompose,
                divider,
                state,
                selectedTab,
                lastItemTabIndex,
                scrollState,
                layoutHeight,
                constraints,
                layoutWidth,
                indicator
            )
        )
    }
}
