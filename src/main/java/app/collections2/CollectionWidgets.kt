/*
 * Renders a collection rail from its widget data: a header with a horizontally scrolling row of
 * collection cells once data arrives, a skeleton of the same shape while loading, and nothing when
 * the data is empty. The header reports the rail's playlist type and title to
 * onViewAllCollectionClick. Each cell receives its index, the full block list and the entity, so a
 * tap can pass all three to onCollectionClick. The loading and loaded layouts use the same 16dp
 * side padding, 16dp gap and 5dp item spacing.
 */
@file:JvmName("CollectionWidgets")

package app.collections2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.collections3.CollectionRailEntity
import app.widget.RailWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import header.Header
import header.HeaderPlaceholder
import loading.loadingCollectionItems
import titles.toHeaderTitle

@Composable
fun CollectionWidget(
    railData: RailWidgetData,
    onCollectionClick: (blocks: List<CollectionBlock>, index: Int, entity: CollectionRailEntity) -> Unit,
    onViewAllCollectionClick: (sectionId: String, sectionTitle: String?) -> Unit,
) {
    // The Data payload is cast straight to CollectionRailEntity, so this widget expects rails
    // whose data carries that type.
    when (val data = railData.data) {
        is NamWidgetDataType.Data -> CollectionList(data.value as CollectionRailEntity, onCollectionClick, onViewAllCollectionClick)
        // Loading shows the skeleton; an Empty state emits nothing, so the rail takes no space.
        NamWidgetDataType.Loading -> LoadingPlaceholder()
        is NamWidgetDataType.Empty<*> -> {}
    }
}

@Composable
fun LoadingPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderPlaceholder(
            modifier = Modifier
                .padding(horizontal = 16.dp),
        )
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
        // This row uses the same padding and spacing as the loaded row in CollectionList, so
        // placeholders sit where real items will appear.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            loadingCollectionItems()
        }
    }
}

@Composable
fun CollectionList(
    entity: CollectionRailEntity,
    onCollectionClick: (blocks: List<CollectionBlock>, index: Int, entity: CollectionRailEntity) -> Unit,
    onViewAllCollectionClick: (sectionId: String, sectionTitle: String?) -> Unit,
) {
    // The list is read once, so every cell and its click callback share the same list.
    val blocks = entity.items
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The click sends entity.type.playlist as a string for the section id, and the raw
        // entity.title rather than the header-formatted one.
        Header(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = toHeaderTitle(entity.title),
            showMoreArrow = entity.showMoreArrow,
            sponsorLogoUrl = entity.sponsorLogoUrl,
            onClick = { onViewAllCollectionClick(entity.type.playlist.toString(), entity.title) },
        )
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Each cell gets its position plus the whole block list and the entity, so
            // onCollectionClick can open the collection at that index.
            itemsIndexed(blocks) { index, item ->
                CollectionItem(
                    index = index,
                    item = item,
                    collectionBlocks = blocks,
                    entity = entity,
                    onCollectionClick = onCollectionClick,
                )
            }
        }
    }
}
