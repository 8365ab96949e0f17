/*
 * Turns one NAM widget's data state into lazy list items and supplies the skeleton shown while
 * that widget loads. With data, the list gets a header, one card per content entry and a footer.
 * While loading, it gets a single skeleton item, and when empty, nothing.
 */
package app.home.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import app.content4.ContentEntity
import effects.placeholder
import app.home.model.HomeNewsEntity
import skeleton.SkeletonTitle
import widgets.NamWidget

/** Loading skeleton for NAM widget slot. */
@Composable
internal fun NamWidgetLoadingSkeleton() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SkeletonTitle()
        // Three 340dp placeholder boxes stand in for the full-width cards shown once data arrives.
        repeat(3) {
            Box(
                modifier = Modifier.fillMaxWidth().height(340.dp).placeholder(true),
            )
        }
    }
}

/** LazyListScope extension — appends NAM widget content items. */
internal fun LazyListScope.namWidgetContent(
    widget: NamWidget,
    onViewAll: (HomeNewsEntity) -> Unit,
    onItemClick: (ContentEntity) -> Unit,
) {
    when (val state = widget.dataType) {
        is NamWidgetDataType.Data -> {
            // The Data value must be a HomeNewsEntity; any other type makes this cast throw
            // ClassCastException.
            val homeNews = state.value as HomeNewsEntity

            item { NamWidgetHeader(homeNews, onViewAll) }

            val contents = homeNews.items
            // Each entry is keyed by its hashCode so the list can track items across
            // recompositions.
            items(contents.size, key = { index -> contents[index].hashCode() }) { index ->
                WidgetItemRenderer(contents, index, onItemClick)
            }

            item { NamWidgetFooter(homeNews, onViewAll) }
        }

        NamWidgetDataType.Loading -> item { NamWidgetLoadingSkeleton() }

        is NamWidgetDataType.Empty,
        -> Unit
    }
}
