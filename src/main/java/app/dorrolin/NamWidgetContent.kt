/*
 * Draws the quick-link widget and a reusable action card in Compose. NamWidget switches on the
 * widget's data state. Loaded data becomes a horizontal row with one clickable item, loading shows
 * a spinner in a row with matching padding, and an empty state draws nothing.
 */
package app.dorrolin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import app.compose2.loadSizedImage
import app.nam.widget.PlaylistWidgetData
import app.home.model.AtCircuitQuickLinksEntity
import theme.AppFonts
import theme.LocalAppColors

// The passed modifier is not applied; the card always uses its own fixed layout.
@Composable
fun ActionCard(
    modifier: Modifier,
    title: String,
    imageUrl: String,
    onClick: () -> Unit
) {
    // Fixed 128dp width with 8dp inner padding; clipping before clickable keeps the click ripple
    // inside the rounded corners.
    Column(
        modifier = Modifier
            .width(128.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .background(LocalAppColors.current.background, RectangleShape)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the 8dp padding and the column's 8dp gap, this puts the icon 32dp below
        // the card's top edge (8 + 16 + 8).
        Spacer(Modifier.height(16.dp))
        loadSizedImage(imageUrl, modifier = Modifier.size(24.dp))
        // Equal minLines and maxLines fix the title at two 12sp lines, so cards share one height
        // whatever the title length; longer titles are cut off.
        Text(
            text = title,
            color = LocalAppColors.current.content,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.body,
            textAlign = TextAlign.Start,
            lineHeight = 12.sp,
            maxLines = 2,
            minLines = 2
        )
    }
}

@Composable
fun NamWidget(
    data: PlaylistWidgetData,
    onClick: (AtCircuitQuickLinksEntity) -> Unit
) {
    // The as cast throws if a Data value holds any other type, so this widget must only receive
    // quick-link data.
    when (val content = data.data) {
        is NamWidgetDataType.Data -> DataContent(
            entity = content.value as AtCircuitQuickLinksEntity,
            onClick = onClick
        )

        NamWidgetDataType.Loading -> LoadingIndicator()
        is NamWidgetDataType.Empty<*> -> Unit
    }
}

@Composable
private fun LoadingIndicator() {
    // Uses the same padding and spacing as DataContent, so the spinner sits where the content will
    // appear.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item {
            CircularProgressIndicator()
        }
    }
}

@Composable
fun DataContent(
    entity: AtCircuitQuickLinksEntity,
    onClick: (AtCircuitQuickLinksEntity) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item {
            // A click anywhere on the label reports the whole entity, not a single link.
            Box(modifier = Modifier.clickable { onClick(entity) }) {
                // All titles are joined with the default comma-space separator, so titles Home and
                // Shop give "Home, Shop".
                Text(text = entity.content.joinToString { it.title })
            }
        }
    }
}
