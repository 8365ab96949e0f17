/*
 * Renders the pass wall's purchase options in Compose. BravaTorOptions picks the texts for a
 * Monthly or Yearly offer and hands them to OptionItem, which draws one tappable card. Each card
 * stacks a background colour and an image under a row of title and price texts.
 * ContentBorderDrawer adds a border only when the offer is marked best value. The four shared text
 * styles go through applyTextStyleSize before use, and OptionDivider draws a fixed-ratio
 * shimmering placeholder.
 */
package app.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.applyTextStyleSize
import app.compose2.shimmerPlaceholder
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import billing.Monthly
import billing.Offer
import billing.Yearly
import com.fennovex.officialmotogp.R

/**
 * Pass wall components.
 */
object BravaTorComponents {
    /**
     * Used for each card's uppercased title, not for the price. lineHeight is 1.2 times the font
     * size, so 24sp gives 28.8sp.
     */
    val priceStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.DisplayFont,
        lineHeight = (24 * 1.2).sp
    )

    /**
     * Used for the price text; 18sp with a 1.4 line height gives 25.2sp.
     */
    val labelStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.TextFont,
        lineHeight = (18 * 1.4).sp
    )

    /**
     * Used for the period label under the price, which is shown at 80% alpha.
     */
    val discountStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamilies.TextFont,
        lineHeight = (12 * 1.4).sp
    )

    /**
     * Used for the optional formatted discount line at the bottom of the price column.
     */
    val badgeStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilies.TextFont,
        lineHeight = (12 * 1.4).sp
    )

    /**
     * Maps an offer to a card by its type. The when is a statement, so an Offer that is neither
     * Monthly nor Yearly renders nothing. Each click lambda passes back the same offer instance it
     * was built from.
     */
    @Composable
    fun BravaTorOptions(
        data: Offer,
        onClick: (Offer) -> Unit
    ) {
        when (data) {
            is Monthly -> {
                OptionItem(
                    title = stringResource(R.string.pass_wall_option_monthly),
                    price = data.monthPriceWithCurrency,
                    label = stringResource(R.string.pass_wall_option_month_label),
                    bestValue = data.bestValue,
                    onClick = { onClick(data) }
                )
            }
            is Yearly -> {
                // A yearly card also passes the monthly price, which OptionItem formats into the
                // discountRes string as its argument.
                OptionItem(
                    title = stringResource(R.string.pass_wall_option_yearly),
                    price = data.yearPriceWithCurrency,
                    label = stringResource(R.string.pass_wall_option_year_label),
                    bestValue = data.bestValue,
                    discount = data.monthPriceWithCurrency,
                    discountRes = R.string.pass_wall_option_monthly_label,
                    onClick = { onClick(data) }
                )
            }
        }
    }

    /**
     * The shimmer is always visible. aspectRatio sets the height from the full width before
     * padding applies, so the horizontal inset does not change the height.
     */
    @Composable
    fun OptionDivider() {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .aspectRatio(3.5204082f)
                .padding(horizontal = 16.dp)
                .shimmerPlaceholder(visible = true, shape = RoundedCornerShape(4.dp))
        )
    }

    /**
     * Draws one option card. discount and discountRes work only as a pair: the extra line appears
     * only when both are given and the discount is not blank.
     */
    @Composable
    fun OptionItem(
        title: String,
        price: String,
        label: String,
        bestValue: Boolean,
        discount: String? = null,
        discountRes: Int? = null,
        onClick: () -> Unit
    ) {
        val localDiscount = discount
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = 16.dp)
                .drawWithCache {
                    // drawWithCache builds the drawer once and reuses it until the size or the
                    // state it reads changes. It is placed before clip, so the border drawn
                    // outside the bounds is not cut by the rounded clip. clickable comes after
                    // clip, which keeps the ripple inside the corners.
                    onDrawWithContent(
                        ContentBorderDrawer(2.dp.toPx(), CornerRadius(4.dp.toPx()), bestValue)
                    )
                }
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    onClick = {
                        onClick()
                    }
                )
        ) {
            // matchParentSize sizes this layer to the card without taking part in measurement, so
            // the card's height comes from the texts alone.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(ThemeColors.OptionBackground),
                contentAlignment = Alignment.CenterEnd
            ) {
                // ContentScale.None draws the image at its own size without scaling, so any part
                // larger than the card is cut off.
                Image(
                    painter = painterResource(R.drawable.bg_inapp_purchase_item),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.TopEnd),
                    contentScale = ContentScale.None
                )
            }
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Setting both minLines and maxLines to 2 gives every title two lines, so cards
                // match in height whether a title is short or wraps.
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.weight(1.0f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = priceStyle.applyTextStyleSize()
                )
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = price,
                        color = MaterialTheme.colorScheme.onPrimary,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = labelStyle.applyTextStyleSize()
                    )
                    // The label is dimmed to 80% alpha and padded vertically to separate it from
                    // the price and the discount line.
                    Text(
                        text = label.uppercase(),
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = discountStyle.applyTextStyleSize()
                    )
                    // For example, a Monthly card passes no discountRes, so this line is skipped.
                    // A Yearly card with a blank monthly price also skips it, leaving the column
                    // with two texts.
                    if (discountRes != null && localDiscount != null && localDiscount.isNotBlank()) {
                        // The resource string takes the discount as its format argument, and the
                        // whole result is uppercased.
                        Text(
                            text = (stringResource(
                            discountRes,
                            localDiscount
                        )).uppercase(),
                            modifier = Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = badgeStyle.applyTextStyleSize()
                        )
                    }
                }
            }
        }
    }
}
