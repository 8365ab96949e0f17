/*
 * These are Material 3 building blocks for toolbars and panels: a label, a button row, a back
 * arrow, a card, a styled label, a panel, a loading indicator, an icon action item and a toggle
 * section. Each one only lays out its parameters and calls back through the lambdas it is given;
 * none holds state. Placeholder and TextValue texts are resolved during composition through
 * resolveComposable(). The file-level JvmName makes the Java-facing class ComposableUiHelpers, and
 * each function's JvmName fixes its method name for Java callers.
 */
@file:JvmName("ComposableUiHelpers")

package app.compose.toolbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.placeholder.Placeholder
import app.placeholder.TextValue

/*
 * The toolbar package's own composables, which its Java lambdas (and app/dropdown/ComposableWrapper) call
 * and which are in no file of the first commit: written from those calls, each with the parameters its
 * callers pass.
 */

/** A text in one colour and style; [textAlign] unset keeps the style's own. */
@Composable
@JvmName("TextLabel")
fun TextLabel(
    text: Placeholder,
    modifier: Modifier? = Modifier,
    color: Color,
    style: TextStyle,
    textAlign: TextAlign? = null,
) {
    // Text needs a non-null Modifier, so a null modifier falls back to the plain Modifier. A null
    // textAlign becomes TextAlign.Unspecified.
    Text(
        text = text.resolveComposable(),
        modifier = modifier ?: Modifier,
        color = color,
        style = style,
        textAlign = textAlign ?: TextAlign.Unspecified,
    )
}

/** A row of the first content and then the row content, in the style, coloured by the tint or else [color]. */
@Composable
@JvmName("ButtonRow")
fun ButtonRow(
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    tint: Color? = null,
    firstContent: @Composable () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The content colour is provided around the whole row, so icons and texts in both slots that
    // set no colour of their own take tint when it is given, and color when it is null.
    CompositionLocalProvider(LocalContentColor provides (tint ?: color)) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The style wraps both slots. firstContent is emitted first, so it sits at the row's
            // start, 8dp before whatever content adds.
            ProvideTextStyle(style) {
                firstContent()
                content()
            }
        }
    }
}

/** The back arrow of a toolbar; tinted draws it in [color]. */
@Composable
@JvmName("BackNavigationBar")
fun BackNavigationBar(onBack: () -> Unit, color: Color, size: Int, tinted: Boolean) {
    // IconButton gives the arrow its touch target, and a tap calls onBack.
    IconButton(onClick = onBack) {
        // size is in dp, so 24 gives 24.dp. When tinted is false, color is ignored and the arrow
        // takes whatever LocalContentColor the caller's surroundings provide.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.size(size.dp),
            tint = if (tinted) color else LocalContentColor.current,
        )
    }
}

/** A card with an icon, the text and the content under it; clicks only when enabled. */
@Composable
@JvmName("ItemCard")
fun ItemCard(
    text: Placeholder,
    modifier: Modifier = Modifier,
    shape: Shape,
    iconRes: Int,
    padding: PaddingValues,
    backgroundColor: Color,
    borderColor: Color,
    selected: Boolean,
    enabled: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit,
) {
    // With enabled false, the card ignores clicks. The 1dp border in borderColor appears only
    // while selected; an unselected card has none.
    Card(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = if (selected) BorderStroke(1.dp, borderColor) else null,
    ) {
        // The padding goes on the column, inside the card's shape and colour.
        Column(modifier = Modifier.padding(padding)) {
            // A null contentDescription marks the icon as decorative.
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Text(text = text.resolveComposable())
            // The caller's content follows the icon and text in the same column.
            content()
        }
    }
}

/** A text between a leading and a trailing content, in a shaped, padded box. */
@Composable
@JvmName("StyledLabel")
fun StyledLabel(
    text: Placeholder,
    modifier: Modifier,
    shape: Shape,
    padding: PaddingValues,
    color: Color,
    style: TextStyle,
    leadingStyle: TextStyle,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
) {
    // The background is drawn in the shape before the padding, so the padded area is coloured as
    // well.
    Row(
        modifier = modifier.background(color, shape).padding(padding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // leadingStyle applies only to leading. The text sets style explicitly, and trailing keeps
        // whatever style surrounds the row.
        ProvideTextStyle(leadingStyle) { leading() }
        Text(text = text.resolveComposable(), style = style)
        trailing()
    }
}

/** A header, the lead content and the panel's content, on a bordered background. */
@Composable
@JvmName("Panel")
fun Panel(
    modifier: Modifier,
    style: TextStyle,
    background: Color,
    border: Color,
    header: @Composable () -> Unit,
    lead: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background and the 1dp border share the same 8dp rounded shape, and the 12dp padding is
    // applied inside both.
    Column(
        modifier = modifier
            .background(background, RoundedCornerShape(8.dp))
            .border(1.dp, border, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only header and lead get style; content stays outside the provider and keeps the
        // surrounding text style.
        ProvideTextStyle(style) {
            header()
            lead()
        }
        content()
    }
}

/** A progress circle over the text. */
@Composable
@JvmName("LoadingIndicator")
fun LoadingIndicator(
    modifier: Modifier,
    text: TextValue,
    style: TextStyle,
    background: Color,
    border: Color,
) {
    // The background has no shape, so it fills the plain rectangle.
    Column(
        modifier = modifier.background(background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The border parameter colours the progress circle; no border is drawn.
        CircularProgressIndicator(color = border)
        Text(text = text.resolveComposable(), style = style)
    }
}

/** An icon over its label; hidden unless visible, a progress circle while loading. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("IconActionItem")
fun IconActionItem(
    text: Placeholder,
    modifier: Modifier,
    shape: Shape,
    iconSize: Dp,
    iconRes: Int,
    labelRes: Int,
    padding: PaddingValues,
    backgroundColor: Color,
    tintColor: Color,
    borderColor: Color,
    selected: Boolean,
    enabled: Boolean,
    loading: Boolean,
    visible: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // When hidden, nothing is emitted, so the item takes no space and receives no clicks.
    if (!visible) return
    // The border appears only while selected. combinedClickable with enabled false turns off both
    // the click and the long click. It comes before the padding, so the padded area responds to
    // touches too.
    Column(
        modifier = modifier
            .background(backgroundColor, shape)
            .then(if (selected) Modifier.border(1.dp, borderColor, shape) else Modifier)
            .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick)
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While loading, a progress circle of the same iconSize takes the icon's place, so the
        // item keeps its size; the label stays shown.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(iconSize), color = tintColor)
        } else {
            // The icon is read aloud as the string labelRes resolves to.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(labelRes),
                modifier = Modifier.size(iconSize),
                tint = tintColor,
            )
        }
        // The label shares tintColor with the icon.
        Text(text = text.resolveComposable(), color = tintColor)
    }
}

/** A switch row with an arrow for the section's open state; a click on the row calls onClick. */
@Composable
@JvmName("ToggleSection")
fun ToggleSection(
    modifier: Modifier,
    style: TextStyle,
    checked: Boolean,
    expanded: Boolean,
    highlighted: Boolean,
    color: Color,
    onToggle: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // highlighted tints the full-width row with color at 12% alpha. A click on the row calls
    // onClick, which is separate from the switch's own toggle.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (highlighted) color.copy(alpha = 0.12f) else Color.Transparent)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProvideTextStyle(style) {
            // The switch is controlled: it shows the checked value passed in and reports a flip
            // through onToggle with the new value, so it only changes once the caller passes a new
            // checked.
            Switch(
                checked = checked,
                onCheckedChange = onToggle,
                colors = SwitchDefaults.colors(checkedTrackColor = color),
            )
            // The arrow only reflects expanded (up when expanded, down when not); opening or
            // closing the section is left to the caller of onClick.
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = color,
            )
        }
    }
}
