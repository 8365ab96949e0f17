/*
 * Turns text values and click handlers into button-shaped composables. ListItem, LabelledItem and
 * ColoredLabel resolve their text, set a minimum height from a ButtonStyle and pick theme colors,
 * then funnel into ClickableTextButton. ClickableTextButton can shrink the minimum interactive
 * size before handing every argument to SurfaceLambda. IconTextButton builds a pill-shaped
 * outlined button whose border and label colors follow the selected flag. Placeholder renders a
 * shimmering text-sized pill, and toNullableComposable wraps a nullable Int as an optional content
 * slot.
 */
package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.compose2.defaultContentPadding
import app.compose2.shimmerPlaceholder
import app.player4.ContentLambda
import app.placeholder.Placeholder
import app.placeholder.TextValue
import app.shapes.CoroutineContextHelper
import app.theme2.ThemeColors
import app.ui.helpers.ViewUtils
import app.functions.n
import androidx.compose.runtime.currentComposer
import r1.l_2

/** Every style × enabled state × icon combination, labelled for previews. */
private val buttonPreviews: List<ButtonPreviewData> =
    (PreviewParameters.SIZE_OPTIONS as Map<String, ButtonStyle>).entries.flatMap { (styleName, style) ->
        (PreviewParameters.ENABLED_OPTIONS as Map<String, Boolean>).entries.flatMap { (enabledName, enabled) ->
            (PreviewParameters.LEADING_OPTIONS as Map<String, n<l_2, Int, Unit>?>).entries.map { (iconName, icon) ->
                ButtonPreviewData("$styleName $enabledName $iconName", style, enabled, icon)
            }
        }
    }

/**
 * Shared base for the list-style buttons, which rely on its defaults of compact and fillWidth both
 * true.
 */
@Composable
fun ClickableTextButton(
    modifier: Modifier,
    text: String,
    compact: Boolean = true,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    shape: Shape,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    icon: (@Composable () -> Unit)? = null,
    count: Int = 1,
    onClick: () -> Unit,
) {
    // Read from the ambient value so that non-compact buttons provide the same size again and
    // nothing changes for them.
    val minTouchSize = LocalMinimumInteractiveComponentSize.current

    // Compact buttons drop the minimum touch-target size.
    remember(compact, minTouchSize) {
        // remember is keyed on both inputs, so the provided size is recomputed only when compact
        // flips or the ambient minimum changes.
        if (compact) 0.dp else minTouchSize
    }.let { effectiveTouchSize ->
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides effectiveTouchSize) {
            // Arguments are passed by position, so any change to SurfaceLambda's parameter order
            // must be mirrored here.
            SurfaceLambda(onClick, modifier, enabled, shape, colors, contentPadding, icon, fillWidth, text, count).invoke(currentComposer, 1)
        }
    }
}

/**
 * Kept as a Float and turned into dp where it is used.
 */
private val OutlinedButtonHeightDp = 44f
/**
 * A 100 percent corner radius gives fully rounded ends at any width.
 */
private const val OutlinedButtonCornerPercent = 100

@Composable
fun IconTextButton(
    text: TextValue,
    modifier: Modifier = Modifier,
    selected: Boolean,
    showLabel: Boolean = true,
    enabled: Boolean = true,
    contentPadding: PaddingValues = defaultContentPadding(),
    onClick: () -> Unit,
) {
    val borderWidth = 1.dp
    val shape = RoundedCornerShape(OutlinedButtonCornerPercent)
    // Leaves room for half the border stroke.
    val modifier2 = modifier.height(borderWidth / 2 + OutlinedButtonHeightDp.dp)
    val borderColor = if (selected) MaterialTheme.colorScheme.a else MaterialTheme.colorScheme.G
    val buttonBorderVal = BorderStroke(borderWidth, SolidColor(borderColor))

    val contentColor = if (selected) MaterialTheme.colorScheme.a else Color.j
    // Disabled content always uses that scheme color at 38% alpha, whether or not the button is
    // selected.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier2,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = contentColor,
            disabledContentColor = MaterialTheme.colorScheme.a.copy(alpha = 0.38f),
        ),
        border = buttonBorderVal,
        contentPadding = contentPadding,
    ) {
        // selected drives useSecondaryColor and showLabel drives withSuffix.
        OutlinedButtonBody(
            labelSource = text,
            withSuffix = showLabel,
            useSecondaryColor = selected,
        ).invoke(this, currentComposer, 0)
    }
}

/**
 * The literal text is never meant to be read: together with the title style and the 16dp by 9.5dp
 * padding, it only sizes the shimmering pill. Shimmer is always on.
 */
@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(100)
    Text(
        "Placeholder",
        modifier
            .shimmerPlaceholder(true, shape = shape)
            .padding(horizontal = 16.dp, vertical = 9.5.dp),
        style = ViewUtils.createTitleStyleDefault(
            MaterialTheme.typography))
}

/**
 * defaultMinSize sets a floor only, so a larger height from the caller's modifier still wins.
 */
@Composable
fun ListItem(
    text: TextValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = MediumButtonStyle.MEDIUM,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Resolved during composition, so this call must stay inside a composable scope.
    val label = text.resolveComposable()
    val modifier2 = modifier.defaultMinSize(minHeight = style.minHeight)
    ClickableTextButton(modifier2,
        label,
        enabled = enabled,
        shape = CoroutineContextHelper.buttonShape(
            MaterialTheme.shapes)
        ,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.a,
            contentColor = MaterialTheme.colorScheme.b,
            disabledContainerColor = ThemeColors.disabledContainer,
            disabledContentColor = ThemeColors.disabledContent.copy(alpha = 0.4f)),
        contentPadding = style.contentPadding,
        icon = icon,
        onClick = onClick)
}

/**
 * The same as ListItem except that the caller chooses the enabled container and content colors.
 */
@Composable
fun LabelledItem(
    text: Placeholder,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = MediumButtonStyle.MEDIUM,
    icon: (@Composable () -> Unit)? = null,
    contentColor: Color = MaterialTheme.colorScheme.g,
    backgroundColor: Color = MaterialTheme.colorScheme.f,
    onClick: () -> Unit,
) {
    // The argument must also be a TextValue. Any other Placeholder makes this cast throw
    // ClassCastException.
    val label = (text as TextValue).resolveComposable()

    // Despite its name, this is the full minimum height from the style and not an addition to it.
    val extraHeight = style.minHeight
    val modifier2 = modifier.defaultMinSize(minHeight = extraHeight)
    ClickableTextButton(modifier2,
        label,
        enabled = enabled,
        shape = CoroutineContextHelper.buttonShape(
            MaterialTheme.shapes)
        ,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColor
            ,

            disabledContainerColor = ThemeColors.disabledContainer,
            disabledContentColor = ThemeColors.disabledContent.copy(alpha = 0.4f)),
        contentPadding = style.contentPadding,
        icon = icon,
        onClick = onClick)
}

/**
 * Starts from the default button colors and overrides all four of them.
 */
@Composable
fun ColoredLabel(
    text: TextValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = MediumButtonStyle.MEDIUM,
    contentColor: Color = MaterialTheme.colorScheme.q,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Text resolution and the minimum-height floor work the same way as in ListItem.
    val label = text.resolveComposable()

    val extraHeight = style.minHeight
    val modifier2 = modifier.defaultMinSize(minHeight = extraHeight)
    // When enabled, contentColor sits on Color.k. When disabled, container and content are both
    // Color.k.
    ClickableTextButton(modifier2,
        label,
        enabled = enabled,
        shape = CoroutineContextHelper.buttonShape(
            MaterialTheme.shapes)
        ,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor =
                Color.k,
            contentColor =
                contentColor,
            disabledContainerColor =
                Color.k,
            disabledContentColor =
                Color.k
        ),
        contentPadding = style.contentPadding,
        icon = icon,
        onClick = onClick)
}

/**
 * Gives callers an optional slot. For example, null.toNullableComposable() returns null and the
 * slot is omitted, while 5 gives a lambda that draws ContentLambda with 5.
 */
fun Int?.toNullableComposable(): (@Composable () -> Unit)? {
    // takeIf acts as a plain null check here, and let captures the non-null Int for the lambda.
    return takeIf { it != null }?.let {
        @Composable
        {
            ContentLambda(it, 1).invoke(currentComposer, 0)
        }
    }

}
