/*
 * Builds item content lambdas for a lazy list: a header and a footer for one news section. Each
 * lambda captures its HomeNewsEntity and callback, and a click calls the callback with that same
 * entity. The two builders take these arguments in opposite order.
 */
package app.home.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.model.HomeNewsEntity
import app.text.plainText
import app.ui.button.ViewAllButton
import app.ui.section.SectionHeader
import com.fennovex.officialmotogp.R
import uikit.resourceText

/**
 * Header item of a news section.
 */
fun newsSectionHeader(
    item: HomeNewsEntity,
    newsItem: (HomeNewsEntity) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
        plainText(item.title),
        true,
        Modifier.padding(horizontal = 16.dp)
    ) { newsItem(item) }
}

/**
 * Footer item of a news section: a full-width "view all" button followed by spacing.
 */
fun newsSectionFooter(
    newsItem: (HomeNewsEntity) -> Unit,
    item: HomeNewsEntity
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The label is a resource text built from the view-all string, and a click passes the
        // section's entity to newsItem.
        ViewAllButton(resourceText(R.string.home_news_listing_view_all)) { newsItem(item) }
    }
    Spacer(Modifier.height(16.dp))
}
