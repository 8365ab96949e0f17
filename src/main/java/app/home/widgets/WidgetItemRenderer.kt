package app.home.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cards.CardSize
import cards.ContentCard
import app.content4.ArticleEntity
import app.content4.ArticleItem
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.content4.VideoItem
import app.dorrolin.filter.FilterElement
import app.dorrolin.filter.LocationFilter

/**
 * Renders the content entry at [index] of a NAM widget list as a full-width card,
 * followed by a 16dp spacer. Entries that are neither videos nor articles only get the spacer.
 */
@Composable
fun WidgetItemRenderer(
    items: List<ContentEntity>,
    index: Int,
    onOpenDetails: (ContentEntity) -> Unit,
) {
    // Throws if index is outside items; callers pass an index from 0 until items.size.
    when (val item = items[index]) {
        is VideoEntity -> {
            ContentCard(
                VideoItem(item),
                { onOpenDetails(item) },
                Modifier.padding(horizontal = 16.dp),
                CardSize.FullWidth,
                style = HomeCardStyle,
            )
        }

        is ArticleEntity -> {
            ContentCard(
                ArticleItem(item),
                { onOpenDetails(item) },
                Modifier.padding(horizontal = 16.dp),
                CardSize.FullWidth,
                style = HomeCardStyle,
            )
        }

        else -> Unit
    }
    // Emitted for every entry, so entries of other types still add a 16dp gap with no card above
    // it.
    Spacer(Modifier.height(16.dp))
}

/** Renders the filter entry at [index] of a filter list. */
@Composable
fun FilterItemRenderer(
    states: List<FilterElement>,
    index: Int,
    onFilterClick: (FilterElement) -> Unit,
) {
    val state = states[index]
    // Throws ClassCastException unless every element passed in is a LocationFilter.
    val locationFilter = state as LocationFilter
    com.bumptech.glide.d_2.g(
        locationFilter.filter,
        true,
        false,
        null,
        locationFilter.isLoading,
        null,
        null,
        { onFilterClick(state) },
    )
}
