/*
 * Provides the tab building blocks: icon and text tabs that tint by selection, a pager that tells
 * each page whether it is the settled current one, a color-animated indicator bar, and a Tabs row
 * that wires titles, selection and an indicator into AppScrollableTabRow. Tabs reads the pager's
 * current page to place its indicator, so the same PagerState must drive both Tabs and TabsPager
 * for the bar to follow swipes. Clicks are only reported through onTabClick, and the caller
 * decides the new selectedTabIndex.
 */
package app.tabs2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab as MaterialTab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.tabTextStyle

/**
 * Fixed-size tab that shows only an icon with no content description, tinted with one of the two
 * given colors depending on selected.
 */
@Composable
fun IconTab(
    modifier: Modifier = Modifier,
    iconRes: Int,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    onClick: () -> Unit,
) {
    MaterialTab(
        selected = selected,
        onClick = onClick,
        modifier = modifier.size(IconTabDefaults.Size),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = if (selected) selectedColor else unselectedColor,
        )
    }
}

/**
 * Text tab whose default textStyle is computed from selected, so selected and unselected tabs can
 * use different typography unless the caller passes its own style.
 */
@Composable
fun Tab(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    textStyle: TextStyle = MaterialTheme.typography.tabTextStyle(selected),
    onClick: () -> Unit,
) {
    MaterialTab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            color = if (selected) selectedColor else unselectedColor,
            style = textStyle,
        )
    }
}

@Composable
fun <T> TabsPager(
    modifier: Modifier,
    userScrollEnabled: Boolean = true,
    data: List<T>,
    pageContent: @Composable (item: T, isCurrent: Boolean) -> Unit,
    pagerState: PagerState,
) {
    // Starts at the first item, or null for an empty list, and is only replaced by the effect
    // below, so isCurrent stays on the last settled page while a swipe is in progress.
    val currentItem = remember { mutableStateOf(data.firstOrNull()) }

    // Follows the pager once it has settled on a page
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        // The offset fraction is exactly 0f only when the page is fully snapped, so mid-drag
        // values such as 0.4f leave currentItem unchanged.
        if (pagerState.currentPageOffsetFraction == 0f) {
            currentItem.value = data.getOrNull(pagerState.currentPage)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = userScrollEnabled,
    ) { page ->
        val item = data[page]
        // isCurrent compares items by equality, so if data holds two equal items, both pages
        // report true when either one is settled.
        pageContent(item, item == currentItem.value)
    }
}

@Composable
fun TabIndicator(
    modifier: Modifier,
    height: Dp,
    cornerRadius: Dp,
    color: Color,
) {
    // A new color fades in instead of switching at once.
    val animatedColor = animateColorAsState(color)
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(animatedColor.value, TabIndicatorShape(cornerRadius))
    )
}

@Composable
fun Tabs(
    data: List<String>,
    selectedTabIndex: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    indicatorColor: Color = MaterialTheme.colorScheme.onBackground,
    scrollable: Boolean = true,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    selectedContentColor: Color = MaterialTheme.colorScheme.onSurface,
    unselectedContentColor: Color = MaterialTheme.colorScheme.onSurface,
    tabBackgroundColor: Color = MaterialTheme.colorScheme.surface,
    onTabClick: (Int) -> Unit,
) {
    // Arguments are positional. The indicator lambda prefers the pager's current page, so the bar
    // tracks swipes before selectedTabIndex is updated. It falls back to selectedTabIndex when
    // that page has no position, and draws nothing if neither index has one.
    AppScrollableTabRow(
        selectedTabIndex,
        modifier,
        containerColor,
        contentColor,
        TabsDefaults.EdgePadding,
        scrollable,
        {},
        { tabPositions: List<TabPosition> ->
            val position = tabPositions.getOrNull(pagerState.currentPage)
                ?: tabPositions.getOrNull(selectedTabIndex)
            if (position != null) {
                TabIndicator(
                    modifier = Modifier
                        .wrapContentSize(Alignment.BottomStart)
                        .offset(x = position.left)
                        .width(position.width),
                    height = 3.dp,
                    cornerRadius = 2.dp,
                    color = indicatorColor,
                )
            }
        },
        {
            // One tab per title, selected by index. A click only reports its index; the
            // highlighted tab changes when the caller passes a new selectedTabIndex.
            data.forEachIndexed { index, title ->
                MaterialTab(
                    selected = index == selectedTabIndex,
                    onClick = { onTabClick(index) },
                    modifier = Modifier.background(tabBackgroundColor),
                    text = { Text(title) },
                    selectedContentColor = selectedContentColor,
                    unselectedContentColor = unselectedContentColor,
                )
            }
        },
    )
}
