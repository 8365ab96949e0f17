package app.ui.render

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.renderText
import app.theme2.FontFamilies
import app.placeholder.TextValue
import app.compose2.shimmerPlaceholder

/** Style of the optional subtitle shown next to a rail title. */
val sectionTextStyle = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = FontFamilies.TextFont,
    lineHeight = 10.sp,
)

/** Rail title with an optional [subtitle] placed after the title text. */
@Composable
fun renderSection(
    title: TextValue,
    viewAll: Boolean,
    padding: Modifier = Modifier,
    subtitle: String? = null,
    onViewAllClick: () -> Unit,
) {
    RailTitle(title, viewAll, padding, onViewAllClick) {
        // A null subtitle adds nothing to the row. An empty string is still passed to renderText
        // with its 8dp start padding.
        if (subtitle != null) {
            renderText(
                modifier = Modifier.padding(start = 8.dp),
                value = subtitle,
                style = sectionTextStyle,
            )
        }
    }
}

/** 90x20dp shimmer block standing in for a title that is still loading. */
@Composable
fun renderDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(90.dp)
            .height(20.dp)
            .shimmerPlaceholder(true),
    )
}

/**
 * Shows the title placeholder while [isLoading] and [title] resolves to empty text;
 * otherwise renders the title without the view-all button.
 */
@Composable
fun renderViewAll(
    isLoading: Boolean,
    title: TextValue,
    onViewAllClick: () -> Unit,
    layout: Modifier = Modifier,
) {
    // The placeholder shows only while loading and the title is still empty. Once the title
    // resolves, it is drawn even if loading continues.
    val isLoadingQualified = if (isLoading) title.resolveComposable() == "" else false

    if (isLoadingQualified) {
        renderDivider()
    } else {
        // viewAll is false, so onViewAllClick is passed through but this path never triggers it.
        renderSection(
            title = title,
            viewAll = false,
            padding = layout,
            subtitle = null,
            onViewAllClick = onViewAllClick,
        )
    }
}
