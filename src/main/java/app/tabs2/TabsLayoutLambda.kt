/*
 * Places the measured tabs side by side and records each tab's position, then measures and places
 * the divider and indicator slots, and finally scrolls the row so a newly selected tab is
 * centered. It is the placement step returned by TabsMeasurePolicy and shares layoutHeight and
 * layoutWidth with it through IntRef holders filled during measurement. Positions must be
 * collected before the indicator is subcomposed, because the indicator lambda receives that list.
 */
package app.tabs2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TabsLayoutLambda(
    private val spacingPx: Int,
    private val tabs: List<Placeable>,
    private val scope: SubcomposeMeasureScope,
    private val divider: @Composable () -> Unit,
    private val tabsState: TabScrollState,
    private val selectedIndex: Int,
    private val lastItemTabIndex: Int,
    private val scrollState: ScrollState,
    private val layoutHeight: Ref.IntRef,
    private val constraints: Constraints,
    private val layoutWidth: Ref.IntRef,
    private val indicator: @Composable (List<TabPosition>) -> Unit
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            val tabPositions = ArrayList<TabPosition>()
            // Tabs start after the leading spacing and are packed with no gaps between them.
            var left = spacingPx

            tabs.forEachIndexed { index, placeable ->
                placeable.placeRelative(left, 0)
                tabPositions.add(
                    TabPosition(
                        left = with(scope) { left.toDp() },
                        width = with(scope) { placeable.width.toDp() },
                        tab = placeable.parentData as? TabRowItem
                    )
                )
                left += placeable.width

                // Leftover viewport width goes after the last item tab
                if (index == lastItemTabIndex) {
                    // Pushes the trailing square tabs, each layoutHeight wide, to the right edge
                    // of the viewport. With viewport 400, left 200 and two trailing tabs of height
                    // 48, 400 - 96 - 200 = 104 px is inserted. A negative result, when the row is
                    // wider than the viewport, becomes 0.
                    val leftoverWidth =
                        (scrollState.viewportSize - (tabs.lastIndex - index) * layoutHeight.element - left)
                            .coerceAtLeast(0)

                    left += leftoverWidth
                }
            }

            for (dividerMeasurable in scope.subcompose(TabSlots.Divider, divider)) {
                val width = layoutWidth.element
                val dividerPlaceable = dividerMeasurable.measure(
                    constraints.copy(minWidth = width, maxWidth = width, minHeight = 0)
                )
                // The divider spans the full measured width and is aligned to the bottom of the
                // row.
                dividerPlaceable.placeRelative(0, layoutHeight.element - dividerPlaceable.height)
            }

            for (indicatorMeasurable in scope.subcompose(TabSlots.Indicator) { indicator(tabPositions) }) {
                indicatorMeasurable
                    .measure(Constraints.fixed(layoutWidth.element, layoutHeight.element))
                    .placeRelative(0, 0)
            }

            val tabScrollState = tabsState.scrollState
            // lastIndex makes the scroll run once per selection change rather than on every
            // placement pass.
            if (tabsState.lastIndex != selectedIndex) {
                tabsState.lastIndex = selectedIndex

                val selectedPosition = tabPositions.getOrNull(selectedIndex)
                if (selectedPosition != null) {
                    val lastPosition = tabPositions.last()
                    with(scope) {
                        val totalWidth =
                            (lastPosition.left + lastPosition.width).roundToPx() + spacingPx
                        // maxValue is how far the row can scroll, so subtracting it from the total
                        // leaves the width actually shown.
                        val visibleWidth = totalWidth - tabScrollState.maxValue
                        // Centers the selected tab in the visible part of the row
                        val centeredOffset =
                            selectedPosition.left.roundToPx() -
                                    (visibleWidth / 2 - selectedPosition.width.roundToPx() / 2)
                        // Example: totalWidth 600 and maxValue 200 give a visible width of 400. A
                        // tab at left 300 with width 100 gives 300 - (200 - 50) = 150. That lies
                        // inside 0..200, so the row scrolls to 150.
                        val availableSpace = totalWidth - visibleWidth

                        val offset =
                            centeredOffset.coerceIn(
                                0, if (availableSpace < 0) 0 else availableSpace
                            )

                        // The scroll is launched in the state's coroutine scope because placement
                        // cannot suspend.
                        if (tabScrollState.value != offset) {
                            tabsState.coroutineScope.launch {
                                tabScrollState.animateScrollTo(offset)
                            }
                        }
                    }
                }
            }
        }
    }
}
