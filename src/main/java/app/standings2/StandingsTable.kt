/*
 * Renders one rider's row of a standings table with Jetpack Compose, plus a shimmering loading row
 * of roughly the same shape. The public row function reads a RiderRow and builds a shortened
 * display name. It then lays out cells from left to right: rank badge, picture, number and nation
 * code, name and team, and a value area whose form depends on the category and campaign kind. The
 * columns list is read by position: index 0 is the rank weight, 1 the picture width, 2 the name
 * weight, 3 the value weight, and 4 the points weight in race mode. Each private helper adds one
 * or two cells to the parent Row.
 */
package app.standings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.DisplayFontFamily
import app.theme2.TextFontFamily
import app.util6.drawDecoration
import app.compose2.ImageSizeMode
import app.compose2.NetworkImage
import app.compose2.shimmerPlaceholder

/**
 * Style of the rank number in drawRankBadge; 16sp text with a 16sp line height, so lines add no
 * extra leading.
 */
val titleStyle = TextStyle(
    fontFamily = DisplayFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    letterSpacing = 0.0.sp,
    textAlign = TextAlign.Start,
    lineHeight = 16.sp
)

/**
 * Used for the points cell in race mode.
 */
val bodyStyle = TextStyle(
    fontFamily = DisplayFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 14.sp,
    letterSpacing = 0.0.sp,
    textAlign = TextAlign.End,
    lineHeight = 14.sp
)

/**
 * Used for the rider number, the nation code and the race label; the line height is 12sp × 1.4 =
 * 16.8sp.
 */
val rankStyle = TextStyle(
    fontFamily = TextFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 12.sp,
    letterSpacing = 0.0.sp,
    textAlign = TextAlign.End,
    lineHeight = 12.sp * 1.4
)

val weightStyle = TextStyle(
    fontFamily = TextFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 14.sp,
    letterSpacing = 0.0.sp,
    textAlign = TextAlign.End,
    lineHeight = 14.sp
)

/**
 * Used as the subtitle style of the value cell outside STANDINGS and race mode. Centered line
 * height with no trim splits the extra 4.8sp evenly above and below the text.
 */
val placeholderStyle = TextStyle(
    fontFamily = TextFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = 12.sp,
    letterSpacing = 0.0.sp,
    lineHeight = 12.sp * 1.4,
    textAlign = TextAlign.End,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Used for the title of the row whose position is 1, so the leader's value is drawn at 16sp while
 * every other row uses headerStyle at 18sp.
 */
val valueStyle = TextStyle(
    fontFamily = DisplayFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    letterSpacing = 0.0.sp,
    textAlign = TextAlign.End,
    lineHeight = 16.sp
)

/**
 * Title style of the value cell in STANDINGS for every position but 1.
 */
val headerStyle = TextStyle(
    fontFamily = TextFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 18.sp,
    letterSpacing = 0.0.sp,
    lineHeight = 18.sp * 1.4,
    textAlign = TextAlign.End,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Subtitle style of the value cell in STANDINGS; it matches headerStyle except for its medium
 * weight.
 */
val captionStyle = TextStyle(
    fontFamily = TextFontFamily,
    fontWeight = FontWeight.Medium,
    fontSize = 18.sp,
    letterSpacing = 0.0.sp,
    lineHeight = 18.sp * 1.4,
    textAlign = TextAlign.End,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Fixed height of each value cell and of the whole placeholder row.
 */
val rowHeight = 70.dp

/**
 * Width of the leading spacer in drawPlaceholder.
 */
val columnSpacing = 4.dp

// Created when the file loads but not read anywhere.
private val LocalStandingsRowHeight = staticCompositionLocalOf { rowHeight }

private val LocalStandingsColumnSpacing = staticCompositionLocalOf { columnSpacing }

/**
 * One rider's row in the standings table.
 */
@Composable
fun drawStandingsTable(
    columns: List<ColumnData>,
    data: RiderRow,
    onClick: (RiderRow) -> Unit,
    category: StandingsCategory,
    type: CampaignKind?
) {
    val rider = data.rider
    val position = data.position
    // The result is destructured into two parts: the first is always shown as the main value text,
    // and the second is the optional line under it, or the race label.
    val (first, second) = data.result
    // Read here because the theme colors can only be read during composition, not inside the
    // drawing lambda below.
    val dividerColor = MaterialTheme.colorScheme.outlineVariant
    // IntrinsicSize.Max makes the row as tall as its tallest cell, so the fillMaxHeight rank badge
    // stretches to match. Because clickable comes before padding, the tap area includes the 12dp
    // side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .drawDecoration {
                // A divider along the bottom edge at y = size.height, spanning the full row width.
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height)
                )
            }
            .drawBehind {
                // This checks the stored position, not the shown rank, so a row with position -1
                // shown as 1 through the index fallback gets no tint.
                if (data.position == 1) drawRect(color = Color.White, alpha = 0.04f)
            }
            .clickable { onClick(data) }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(standingsCellSpacing)
    ) {
        // A position of -1 means no rank, and the index-based rank is shown instead; for example,
        // index 4 shows 5. The weight must be non-null, or the !! throws.
        drawRankBadge(
            columns[0].weight!!,
            position.takeIf { pos -> pos != -1 } ?: (data.index + 1),
        )

        // First name shortened to its initial, surname in full
        val name = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Medium, fontFamily = TextFontFamily)) {
                // The first word's first character plus a dot, e.g. "Marc Marquez" gives "M.". An
                // empty name, or one starting with a space, leaves the first token empty, and
                // then no initial is added.
                rider.fullName.split(" ")[0].firstOrNull()?.let { append("$it.") }
            }
            // The space is always added, so a name without an initial starts with a space.
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontFamily = TextFontFamily)) {
                // Everything after the first space; a single-word name has no space and is kept
                // whole, so "Rossi" becomes "R. Rossi", and "Jorge Martin Lopez" becomes "J.
                // Martin Lopez".
                append(rider.fullName.substringAfter(" "))
            }
        }

        // With a null width the picture box gets 0.dp and collapses. isDark is true only in
        // STANDINGS, which colors the rider number with the primary color.
        drawStandingRow(
            imageWidth = columns[1].width ?: 0.dp,
            weight = columns[2].weight!!,
            imageUrl = rider.pictureUrl,
            number = rider.number,
            name = name,
            team = data.group,
            nationCode = rider.nationCode,
            isDark = category == StandingsCategory.STANDINGS
        )

        // Three layouts. STANDINGS shows a large title and a caption; a RACE campaign shows a
        // label and a points figure; everything else, including a null type, shows the compact
        // weightStyle title with an optional subtitle.
        if (category == StandingsCategory.STANDINGS)
            drawLabeledValue(
                weight = columns[3].weight!!,
                title = first,
                titleStyle = if (position == 1) valueStyle else headerStyle,
                subtitleStyle = captionStyle,
                subtitle = second
            )
        else if (type == CampaignKind.RACE)
            // Points are printed with a trailing ".0" removed, so 25.0 shows as "25" while 12.5
            // stays "12.5", and null points show nothing. This branch needs at least five columns.
            drawValueLabels(
                weightUpper = columns[4].weight!!,
                weightLower = columns[3].weight!!,
                titleUpper = data.points?.toString()?.removeSuffix(".0") ?: "",
                titleLower = first,
            )
        else
            drawLabeledValue(
                weight = columns[3].weight!!,
                title = first,
                titleStyle = weightStyle,
                subtitleStyle = placeholderStyle,
                subtitle = second
            )
    }
}

/**
 * Adds the picture cell and the text cell to the row. The picture box takes imageWidth, including
 * its padding, and aspectRatio(1f) makes the remaining content square. clipToBounds crops anything
 * NetworkImage draws outside that square.
 */
@Composable
private fun RowScope.drawStandingRow(
    imageWidth: Dp,
    weight: Float,
    imageUrl: String,
    number: Int,
    name: AnnotatedString,
    team: String?,
    nationCode: String?,
    isDark: Boolean
) {
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .width(imageWidth)
            .padding(start = 2.dp, top = 4.dp)
            .aspectRatio(1f)
            .clipToBounds()
    ) {
        NetworkImage(
            url = imageUrl,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Inside,
            alignment = Alignment.TopCenter,
            sizeMode = ImageSizeMode.WithWidth,
            aspectRatio = 2.5f
        )
    }

    // Takes its weighted share of the width left after the fixed picture box, so long names are
    // cut with an ellipsis instead of pushing the value cell.
    Column(
        modifier = Modifier
            .weight(weight)
            .align(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Center
    ) {
        ConstraintLayout {
            // The number is pinned top-left, the nation code sits 4dp to its right on the same top
            // line, and the name goes directly under the number.
            val (numberRef, nationRef, nameRef) = createRefs()

            Text(
                text = "$number",
                color = if (isDark) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = rankStyle,
                modifier = Modifier.constrainAs(numberRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )

            // A null code becomes empty text, so the layout keeps the same shape.
            Text(
                text = nationCode ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = rankStyle,
                modifier = Modifier.constrainAs(nationRef) {
                    top.linkTo(numberRef.top)
                    start.linkTo(numberRef.end, margin = 4.dp)
                }
            )

            Text(
                text = name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.constrainAs(nameRef) {
                    top.linkTo(numberRef.bottom)
                    start.linkTo(parent.start)
                }
            )
        }

        Spacer(Modifier.height(4.dp))

        // A null team shows as empty text but still takes one line of height; longer team names
        // wrap to two lines, then get an ellipsis.
        Text(
            text = team ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontFamily = TextFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp,
                letterSpacing = 0.0.sp,
                lineHeight = 12.sp * 1.4
            )
        )
    }
}

/**
 * Fills the row's height, which IntrinsicSize.Max sets on the parent, and centers the number
 * vertically in it.
 */
@Composable
private fun RowScope.drawRankBadge(weight: Float, number: Int) {
    Row(
        modifier = Modifier
            .weight(weight)
            .fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$number",
            color = MaterialTheme.colorScheme.onSurface,
            style = titleStyle,
        )
    }
}

/**
 * The lower label is added first, so it sits to the left of the upper points value; each cell
 * takes its own weight.
 */
@Composable
private fun RowScope.drawValueLabels(
    weightUpper: Float,
    weightLower: Float,
    titleUpper: String,
    titleLower: String,
) {
    Text(
        text = titleLower,
        modifier = Modifier
            .weight(weightLower)
            .align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.onSurface,
        style = rankStyle
    )
    Text(
        text = titleUpper,
        modifier = Modifier
            .weight(weightUpper)
            .align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.onSurface,
        style = bodyStyle
    )
}

/**
 * The fixed rowHeight box gives every row a height of at least 70dp, because the parent takes its
 * tallest child. With a null subtitle, the title alone is centered vertically.
 */
@Composable
private fun RowScope.drawLabeledValue(
    weight: Float,
    title: String,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    subtitle: String?,
) {
    Box(
        modifier = Modifier
            .weight(weight)
            .height(rowHeight),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle
            )
            // Only a non-null subtitle adds a second line; an empty string still adds an empty
            // line.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleStyle
                )
            }
        }
    }
}

/**
 * Shimmering stand-in for a row while the standings load.
 */
@Composable
fun drawPlaceholder() {
    // The two weights split only the width left after the fixed children. For example, 260dp left
    // over gives 260 × 0.14 / 0.65 = 56dp for the rank block and 204dp for the text block.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            Modifier
                .width(columnSpacing)
                .fillMaxHeight()
        )

        // Stands in for the rank number.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.14f)
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Box(Modifier.size(24.dp).shimmerPlaceholder(true))
        }

        // A rowHeight square with a 60dp block centered inside, standing in for the rider picture.
        Box(
            modifier = Modifier.size(rowHeight),
            contentAlignment = Alignment.Center
        ) {
            Box(Modifier.size(60.dp).shimmerPlaceholder(true))
        }

        // The two 24dp bars stand in for the name line and the team line; the end padding keeps
        // them 24dp clear of the value block.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.51f)
                .padding(end = 24.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .shimmerPlaceholder(true)
            )
            Spacer(Modifier.height(4.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .shimmerPlaceholder(true)
            )
        }

        // Stands in for the value cell, followed by a 12dp end spacer matching the real row's side
        // padding.
        Box(
            Modifier
                .height(24.dp)
                .width(36.dp)
                .shimmerPlaceholder(true)
        )

        Spacer(Modifier.width(12.dp))
    }
}
