package app.collections2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.browse.config.ContentCard
import app.collections3.CollectionRailEntity
import app.content4.ContentEntity

/** A block of a collection's rail: one of its items, as untyped as CollectionRailEntity holds them. */
typealias CollectionBlock = Any

/** The kind of rail whose "view all" or item was tapped (WidgetSections' Grand Prix rail). */
enum class GridWidgetType { GrandPrix }

/** A block of a collection's rail: its card (a playlist's picture and title); a tap hands over the rail and its place. */
@Composable
fun CollectionItem(
    index: Int,
    item: CollectionBlock,
    collectionBlocks: List<CollectionBlock>,
    entity: CollectionRailEntity,
    onCollectionClick: (blocks: List<CollectionBlock>, index: Int, entity: CollectionRailEntity) -> Unit,
) {
    if (item is ContentEntity) ContentCard(item, Modifier.width(240.dp)) { onCollectionClick(collectionBlocks, index, entity) }
}
