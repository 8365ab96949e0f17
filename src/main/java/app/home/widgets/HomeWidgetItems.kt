package app.home.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content4.ArticleEntity
import app.content4.ArticleItem
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.content4.VideoItem
import app.home.model.HomeMixContentEntity
import cards.CardSize
import cards.CardStyle
import cards.ContentCard

/** The home's content cards: white cards with dark text. */
val HomeCardStyle = CardStyle(background = Color.White, content = Color(0xFF1A1A1A))

/** The cards of a rail's [items] (its videos and articles); [onItemClick] opens one. */
fun LazyListScope.newsSectionItems(items: List<ContentEntity>, state: HomeMixContentEntity, onItemClick: (ContentEntity) -> Unit) {
    items(items.size, key = { "${state.playlistId}-${items[it].id}" }) { index ->
        when (val item = items[index]) {
            is VideoEntity -> ContentCard(VideoItem(item), { onItemClick(item) }, size = CardSize.Rail, style = HomeCardStyle)
            is ArticleEntity -> ContentCard(ArticleItem(item), { onItemClick(item) }, size = CardSize.Rail, style = HomeCardStyle)
            else -> Unit
        }
    }
}

/** The places of a rail's cards while the rail loads. */
fun LazyListScope.newsPlaceholderItems() {
    items(3) {
        Box(Modifier.width(CardSize.Rail.width!!).aspectRatio(4 / 3f).background(MaterialTheme.colorScheme.surfaceVariant))
    }
}
