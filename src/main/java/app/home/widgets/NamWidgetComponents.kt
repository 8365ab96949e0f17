/*
 * Chooses what a NAM widget shows from its state: data draws a titled horizontal list, loading
 * draws placeholders, and empty draws nothing. Both click callbacks pass unchanged into
 * NewsItemsList. It returns the whole content entity on "view all" and each tapped item's entity
 * on an item click.
 */
package app.home.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.model.HomeMixContentEntity
import app.content4.ContentEntity
import app.welrolix.EventCardsState
import app.text.plainText
import app.ui.section.SectionHeader
import app.ui.section.SectionHeaderPlaceholder
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

/**
 * NAM widget.
 */
@Composable
fun NamWidget(
    widget: EventCardsState,
    onViewAllClick: (HomeMixContentEntity) -> Unit,
    onItemClick: (ContentEntity) -> Unit
) {
    // The data payload is star-projected, so it must be a HomeMixContentEntity; any other type
    // makes this cast throw ClassCastException.
    when (val data = widget.data) {
        is NamWidgetDataType.Data<*> -> NewsItemsList(data.value as HomeMixContentEntity, onViewAllClick, onItemClick)
        NamWidgetDataType.Loading -> LoadingIndicator()
        is NamWidgetDataType.Empty<*> -> {}
    }
}

@Composable
fun LoadingIndicator() {
    // Placeholders use the same 16dp horizontal inset as the loaded header and row, but with 5dp
    // between items instead of 8dp.
    Column(Modifier.fillMaxWidth()) {
        SectionHeaderPlaceholder(Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            newsPlaceholderItems()
        }
    }
}

/**
 * Section header followed by a horizontal list of the widget's items; nothing is shown when there are no items.
 */
@Composable
fun NewsItemsList(
    state: HomeMixContentEntity,
    onViewAllClick: (HomeMixContentEntity) -> Unit,
    onItemClick: (ContentEntity) -> Unit
) {
    val items = state.content
    // A data state whose content list is empty renders nothing at all, the same as the empty
    // state.
    if (items.isNotEmpty()) {
        Column {
            SectionHeader(
                plainText(state.title),
                state.showMoreArrow,
                Modifier.padding(horizontal = 16.dp)
            ) { onViewAllClick(state) }
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                newsSectionItems(items, state, onItemClick)
            }
        }
    }
}
