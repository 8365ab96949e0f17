/*
 * Draws a fixed-height filter strip with a thin bottom border: an animated clean button on the
 * left and a horizontally scrolling lazy list of filters. hasUnreadNotifications controls both
 * whether the button is shown and the list's animated start padding, and showPlaceholders swaps
 * the list content between the placeholder and real filter builders.
 */
package app.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * Shared sizes: the row height, the border stroke width, the gap between filters and the list's
 * edge padding.
 */
object FilterBar {
    val SIZE_DP = 64.dp
    val SCALE_FACTOR = 0.5.dp
    val SPACING_SMALL = 8.dp
    val SPACING_LARGE = 16.dp

    /**
     * Callers pass filters and placeholderFilters as LazyListScope builders; the default listState
     * is remembered, so the scroll position survives recomposition.
     */
    @Composable
    @JvmName("FilterBar")
    fun FilterBar(
        hasUnreadNotifications: Boolean,
        showPlaceholders: Boolean,
        filters: LazyListScope.() -> Unit,
        cleanFilter: () -> Unit,
        modifier: Modifier = Modifier,
        borderColor: Color = MaterialTheme.colorScheme.outline,
        placeholderFilters: LazyListScope.() -> Unit,
        listState: LazyListState = rememberLazyListState()
    ) {
        // No leading space while the clean button is shown.
        val topPadding by animateDpAsState(targetValue = if (hasUnreadNotifications) 0.dp else SPACING_LARGE)
        // The border is drawn before the 8 dp vertical padding is applied, so the line sits at the
        // bottom edge of the full 64 dp row.
        Row(
            modifier = modifier
                .height(SIZE_DP)
                .fillMaxWidth(1.0f)
                .drawBehind { drawLine(borderColor, Offset(0f, size.height), Offset(size.width, size.height), SCALE_FACTOR.toPx()) }
                .padding(PaddingValues(top = 8.dp, bottom = 8.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button slides in from its own width to the left while its width expands, so the
            // list is pushed right rather than covered; the exit reverses this.
            AnimatedVisibility(
                visible = hasUnreadNotifications,
                enter = fadeIn() + slideInHorizontally(initialOffsetX = { -it }) + expandHorizontally(),
                exit = fadeOut() + slideOutHorizontally(targetOffsetX = { -it }) + shrinkHorizontally(),
                content = { CleanFilterButton(cleanFilter) }
            )
            // When the button appears, the start padding animates from 16 dp to 0, so the first
            // filter moves smoothly next to the button.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(start = topPadding, end = SPACING_LARGE),
                horizontalArrangement = Arrangement.spacedBy(SPACING_SMALL, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
                content = remember(showPlaceholders, placeholderFilters, filters) {
                    // Lays out placeholderFilters while showPlaceholders is true, otherwise filters.
                    // The lambda is keyed on all three, so any change builds a new one.
                    { if (showPlaceholders) placeholderFilters() else filters() }
                }
            )
        }
    }
}
