package app.browse.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.loadSizedImage
import app.content4.ContentEntity
import app.content4.PlaylistEntity
import app.content4.VideoEntity
import app.mvi.UiIntent
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingAction
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingAction
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingScreenState
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailAction

/*
 * The items of the playlists' screens (ComposeScreens.kt calls them; in no file): a content card is its image
 * over its title card (TitleCard).
 */

/** A content item's card: its image, then its title card, which [onClick] answers. */
@Composable
fun ContentCard(item: ContentEntity, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick)) {
        item.imageUrl?.let { loadSizedImage(it, Modifier.fillMaxWidth().aspectRatio(16f / 9f)) }
        TitleCard(item.title, onClick)
    }
}

/** An item of a playlist's listing: a child playlist opens as a series of its own. */
@Composable
fun CollectionItem(item: ContentEntity, onAction: (UiIntent) -> Unit) {
    ContentCard(item) {
        if (item is PlaylistEntity) onAction(CollectionListingAction.OpenCollection(item.title, item.id))
    }
}

/** A Grand Prix of a collection: it opens the Grand Prix's page. */
@Composable
fun GpCollectionListingItem(item: ContentEntity, state: GpCollectionListingScreenState, onAction: (UiIntent) -> Unit) {
    ContentCard(item) {
        onAction(GpCollectionListingAction.LoadPlaylist(item.title, state.collectionReferenceValue, item.id))
    }
}

/** An entry of a Grand Prix's page: an embedded playlist is a rail of its videos, a video a card; each video opens its player. */
@Composable
fun GpDetailItem(item: ContentEntity, onAction: (UiIntent) -> Unit) {
    if (item is PlaylistEntity) {
        val videos = item.items.data.filterIsInstance<VideoEntity>()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                item.title,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            LazyRow(contentPadding = PaddingValues(0.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                itemsIndexed(videos) { index, video ->
                    ContentCard(video, Modifier.width(240.dp)) { onAction(GpDetailAction.OnGoToDetail(index, video)) }
                }
            }
        }
    } else {
        ContentCard(item, Modifier.padding(vertical = 4.dp)) { onAction(GpDetailAction.OnGoToDetail(0, item)) }
    }
}
