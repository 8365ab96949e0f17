/*
 * Builds the composable that emits the row's tabs in list order, using an icon tab or a text tab
 * depending on the item type. Each child is tagged with TabLayoutId and zIndex 1, so the parent
 * can match nodes to items and draw them above siblings with a lower z. Clicks report the item's
 * list position.
 */
package app.tabs2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

internal fun TabListLambda(
    tabs: List<TabRowItem>,
    selectedIndex: Int,
    contentColor: Color,
    indicatorColor: Color,
    onClick: (Int) -> Unit,
    dividerColor: Color
): @Composable () -> Unit = {
    tabs.forEachIndexed { index, tab ->
        if (tab is Sized) {
            // The click lambda is remembered per onClick and index, so recomposition keeps the
            // same instance. The tint falls back to contentColor when the item's selected colour
            // is unspecified.
            IconTab(
                Modifier.then(TabLayoutId(tab)).zIndex(1f),
                tab.iconRes,
                selectedIndex == index,
                tab.selectedColor().takeOrElse { contentColor },
                indicatorColor,
                remember(onClick, index) {
                    { onClick(index) }
                }
            )
        } else if (tab is Header) {
            // Header titles are resolved and then uppercased. Items that are neither Sized nor
            // Header emit nothing but still use up an index.
            TextTab(
                Modifier
                    .height(TabDimens.TextTabHeight)
                    .then(TabLayoutId(tab)).zIndex(1f),
                tab.title.resolveComposable()
                    .uppercase(),
                selectedIndex == index,
                dividerColor,
                indicatorColor,
                0.dp,
                TabDimens.TextTabPadding,
                onClick = remember(onClick, index) {
                    { onClick(index) }
                }
            )
        }
    }
}
