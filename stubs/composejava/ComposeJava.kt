// Java entry points to Compose for Android, not a stand-in: the app's Java files (Compose
// compiler output) call Compose functions whose JVM names carry the value-class mangling
// (SizeKt.height-3ABfNKs, TextKt.Text--4IGK_g, ...), which javac cannot spell, and some whose
// parameter lists the app's shrinker cut down. Each function here hands on to the real one:
// Dp, TextUnit and Color travel as float/long, a trailing `mask` is the caller's $default bits.
@file:JvmName("ComposeJava")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composejava

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun color(packed: Long) = Color(packed.toULong())
private fun packed(color: Color) = color.value.toLong()
private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

// ---- runtime: Updater.set on a layout node (set-impl)
@Suppress("UNCHECKED_CAST")
fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) =
    Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(V) -> Unit)

// ---- foundation.layout: sizes, paddings, arrangement
fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
fun widthIn(modifier: Modifier, min: Float, max: Float) = modifier.widthIn(min.dp, max.dp)
fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
    modifier.padding(if (bit(mask, 0)) 0.dp else horizontal.dp, if (bit(mask, 1)) 0.dp else vertical.dp)
fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
    if (bit(mask, 0)) 0.dp else start.dp, if (bit(mask, 1)) 0.dp else top.dp,
    if (bit(mask, 2)) 0.dp else end.dp, if (bit(mask, 3)) 0.dp else bottom.dp,
)
/**
 * Only the horizontal padding can be given here; the vertical padding is always 0.dp, which is
 * also PaddingValues' own default when vertical is left out.
 */
fun PaddingValuesDefault(horizontal: Float, mask: Int) = PaddingValues(if (bit(mask, 0)) 0.dp else horizontal.dp, 0.dp)
fun PaddingValuesDefault(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingValues(
    if (bit(mask, 0)) 0.dp else start.dp, if (bit(mask, 1)) 0.dp else top.dp,
    if (bit(mask, 2)) 0.dp else end.dp, if (bit(mask, 3)) 0.dp else bottom.dp,
)
fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)

// ---- foundation: background, border, clickable; shapes
fun background(modifier: Modifier, color: Long) = modifier.background(color(color), RectangleShape)
fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(color(color), shape)
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, color(color), shape)
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int) =
    modifier.clickable(if (bit(mask, 0)) true else enabled, if (bit(mask, 1)) null else onClickLabel, null, onClick)
fun clickable(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: () -> Unit,
) = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
fun RoundedCornerShape(size: Float) = RoundedCornerShape(size.dp)

// ---- graphics: Color (packed in a long)
@JvmField val Black: Long = packed(Color.Black)
@JvmField val DarkGray: Long = packed(Color.DarkGray)
@JvmField val Gray: Long = packed(Color.Gray)
@JvmField val LightGray: Long = packed(Color.LightGray)
@JvmField val White: Long = packed(Color.White)
@JvmField val Red: Long = packed(Color.Red)
@JvmField val Transparent: Long = packed(Color.Transparent)
@JvmField val Unspecified: Long = packed(Color.Unspecified)
fun copy(color: Long, alpha: Float) = packed(color(color).copy(alpha = alpha))
fun lerp(start: Long, stop: Long, fraction: Float) = packed(lerp(color(start), color(stop), fraction))
fun compositeOver(color: Long, background: Long) = packed(color(color).compositeOver(color(background)))
fun colorEquals(a: Long, b: Long) = color(a) == color(b)
fun colorToString(color: Long) = color(color).toString()

// ---- material3 composables whose parameter lists the shrinker cut down; `mask` = $default bits
@Composable
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, mask: Int,
) = Text(
    text,
    if (bit(mask, 1)) Modifier else modifier!!,
    if (bit(mask, 2)) Color.Unspecified else color(color),
    null,
    if (bit(mask, 3)) TextUnit.Unspecified else TextUnit(fontSize),
    null,
    if (bit(mask, 4)) null else fontWeight,
    if (bit(mask, 5)) null else fontFamily,
    if (bit(mask, 6)) TextUnit.Unspecified else TextUnit(letterSpacing),
    null,
    if (bit(mask, 7)) null else textAlign as TextAlign?,
    if (bit(mask, 8)) TextUnit.Unspecified else TextUnit(lineHeight),
    if (bit(mask, 9)) TextOverflow.Clip else TextOverflow(overflow),
    if (bit(mask, 10)) true else softWrap,
    if (bit(mask, 11)) Int.MAX_VALUE else maxLines,
    if (bit(mask, 12)) 1 else minLines,
    if (bit(mask, 13)) null else onTextLayout,
    if (bit(mask, 14)) LocalTextStyle.current else style!!,
)

/**
 * The gapSize argument and its mask bit are never passed on; only the first five mask bits are
 * read, and the call goes to material3's five-argument indeterminate CircularProgressIndicator.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, mask: Int,
) = CircularProgressIndicator(
    if (bit(mask, 0)) Modifier else modifier!!,
    if (bit(mask, 1)) ProgressIndicatorDefaults.circularColor else color(color),
    if (bit(mask, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
    if (bit(mask, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
    if (bit(mask, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap(strokeCap),
)

@Composable
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, mask: Int) = HorizontalDivider(
    if (bit(mask, 0)) Modifier else modifier!!,
    if (bit(mask, 1)) DividerDefaults.Thickness else Dp(thickness),
    if (bit(mask, 2)) DividerDefaults.color else color(color),
)

@Composable
fun VerticalDivider(modifier: Modifier?, thickness: Float, color: Long, mask: Int) = VerticalDivider(
    if (bit(mask, 0)) Modifier else modifier!!,
    if (bit(mask, 1)) DividerDefaults.Thickness else Dp(thickness),
    if (bit(mask, 2)) DividerDefaults.color else color(color),
)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) = Icon(
    painter, contentDescription,
    if (bit(mask, 2)) Modifier else modifier!!,
    if (bit(mask, 3)) LocalContentColor.current else color(tint),
)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) = Icon(
    imageVector, contentDescription,
    if (bit(mask, 2)) Modifier else modifier!!,
    if (bit(mask, 3)) LocalContentColor.current else color(tint),
)

@Suppress("UNCHECKED_CAST")
@Composable
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Unit>, mask: Int,
) = TextButton(
    onClick,
    if (bit(mask, 1)) Modifier else modifier!!,
    if (bit(mask, 2)) true else enabled,
    if (bit(mask, 3)) ButtonDefaults.textShape else shape!!,
    if (bit(mask, 4)) ButtonDefaults.textButtonColors() else colors!!,
    contentPadding = if (bit(mask, 5)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
    content = content as @Composable RowScope.() -> Unit,
)

/**
 * The shape argument and its mask bit are never passed on, so the button keeps material3's default
 * IconButton shape whatever the caller gives; interactionSource also keeps the library's default.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, shape: Shape?,
    content: Function2<Composer, Int, Unit>, mask: Int,
) = IconButton(
    onClick,
    if (bit(mask, 1)) Modifier else modifier!!,
    if (bit(mask, 2)) true else enabled,
    if (bit(mask, 3)) IconButtonDefaults.iconButtonColors() else colors!!,
    content = content as @Composable () -> Unit,
)

@Suppress("UNCHECKED_CAST")
@Composable
fun Card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
    content: Function3<ColumnScope, Composer, Int, Unit>, mask: Int,
) = Card(
    if (bit(mask, 0)) Modifier else modifier!!,
    if (bit(mask, 1)) CardDefaults.shape else shape!!,
    if (bit(mask, 2)) CardDefaults.cardColors() else colors!!,
    if (bit(mask, 3)) CardDefaults.cardElevation() else elevation!!,
    content = content as @Composable ColumnScope.() -> Unit,
)

// ---- text: TextAlign from its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End)
fun textAlign(value: Int): Any = TextAlign(value)

// ---- theme (app/theme2): a Color object for lists and stops, gradient brushes, colour schemes, shapes
fun colorOf(color: Long): Color? = color(color)
/** The packed value of a boxed Color (Color.getValue-s-VKNKU, which javac cannot spell). */
fun valueOf(color: Any) = packed(color as Color)
fun verticalGradient(colors: List<Color>) = androidx.compose.ui.graphics.Brush.verticalGradient(colors)
fun verticalGradient(colorStops: Array<Pair<Float, Color>>) = androidx.compose.ui.graphics.Brush.verticalGradient(*colorStops)
fun horizontalGradient(colors: List<Color>) = androidx.compose.ui.graphics.Brush.horizontalGradient(colors)
fun horizontalGradient(colorStops: Array<Pair<Float, Color>>) = androidx.compose.ui.graphics.Brush.horizontalGradient(*colorStops)

/** dark/lightColorScheme with the slots that the app's schemes set; the others keep material3's defaults. */
fun darkColorScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
    surface: Long, onSurface: Long, onSurfaceVariant: Long, surfaceTint: Long, error: Long, outline: Long,
    outlineVariant: Long, surfaceContainer: Long, surfaceContainerHigh: Long,
) = androidx.compose.material3.darkColorScheme(
    primary = color(primary), onPrimary = color(onPrimary), secondary = color(secondary), onSecondary = color(onSecondary),
    background = color(background), onBackground = color(onBackground), surface = color(surface),
    onSurface = color(onSurface), onSurfaceVariant = color(onSurfaceVariant), surfaceTint = color(surfaceTint),
    error = color(error), outline = color(outline), outlineVariant = color(outlineVariant),
    surfaceContainer = color(surfaceContainer), surfaceContainerHigh = color(surfaceContainerHigh),
)

fun lightColorScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
    surface: Long, onSurface: Long, onSurfaceVariant: Long, surfaceTint: Long, error: Long, outline: Long,
    outlineVariant: Long, surfaceContainer: Long, surfaceContainerHigh: Long,
) = androidx.compose.material3.lightColorScheme(
    primary = color(primary), onPrimary = color(onPrimary), secondary = color(secondary), onSecondary = color(onSecondary),
    background = color(background), onBackground = color(onBackground), surface = color(surface),
    onSurface = color(onSurface), onSurfaceVariant = color(onSurfaceVariant), surfaceTint = color(surfaceTint),
    error = color(error), outline = color(outline), outlineVariant = color(outlineVariant),
    surfaceContainer = color(surfaceContainer), surfaceContainerHigh = color(surfaceContainerHigh),
)

fun CornerSize(size: Float) = androidx.compose.foundation.shape.CornerSize(size.dp)

/** material3 Shapes with small, medium and large given; extraSmall and extraLarge keep their defaults. */
fun Shapes(
    small: androidx.compose.foundation.shape.CornerBasedShape,
    medium: androidx.compose.foundation.shape.CornerBasedShape,
    large: androidx.compose.foundation.shape.CornerBasedShape,
) = androidx.compose.material3.Shapes(small = small, medium = medium, large = large)

// ---- text (app/theme2): sizes in sp, TextStyle and Typography from the arguments that the app gives
fun sp(value: Int): TextUnit = value.sp
fun sp(value: Double): TextUnit = value.sp
fun unaryMinus(unit: Long): TextUnit = -TextUnit(unit)

/** TextStyle; `mask` bits follow TextStyle's parameters (0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight, 18 textIndent). */
fun TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long, textIndent: Any?, mask: Int,
) = TextStyle(
    color = if (bit(mask, 0)) Color.Unspecified else color(color),
    fontSize = if (bit(mask, 1)) TextUnit.Unspecified else TextUnit(fontSize),
    fontWeight = if (bit(mask, 2)) null else fontWeight,
    fontStyle = if (bit(mask, 3)) null else fontStyle as androidx.compose.ui.text.font.FontStyle?,
    fontFamily = if (bit(mask, 5)) null else fontFamily,
    letterSpacing = if (bit(mask, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
    textAlign = if (bit(mask, 15)) TextAlign.Unspecified else TextAlign(textAlign),
    lineHeight = if (bit(mask, 17)) TextUnit.Unspecified else TextUnit(lineHeight),
    textIndent = if (bit(mask, 18)) null else textIndent as androidx.compose.ui.text.style.TextIndent?,
)

/** material3 Typography: the styles given fill, in parameter order, the slots whose `mask` bit is clear. */
fun Typography(
    s1: TextStyle, s2: TextStyle, s3: TextStyle, s4: TextStyle, s5: TextStyle, s6: TextStyle, s7: TextStyle,
    s8: TextStyle, s9: TextStyle, mask: Int,
): androidx.compose.material3.Typography {
    val given = ArrayDeque(listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9))
    val d = androidx.compose.material3.Typography()
    fun slot(i: Int, default: TextStyle) = if (bit(mask, i)) default else given.removeFirst()
    return androidx.compose.material3.Typography(
        displayLarge = slot(0, d.displayLarge), displayMedium = slot(1, d.displayMedium),
        displaySmall = slot(2, d.displaySmall), headlineLarge = slot(3, d.headlineLarge),
        headlineMedium = slot(4, d.headlineMedium), headlineSmall = slot(5, d.headlineSmall),
        titleLarge = slot(6, d.titleLarge), titleMedium = slot(7, d.titleMedium), titleSmall = slot(8, d.titleSmall),
        bodyLarge = slot(9, d.bodyLarge), bodyMedium = slot(10, d.bodyMedium), bodySmall = slot(11, d.bodySmall),
        labelLarge = slot(12, d.labelLarge), labelMedium = slot(13, d.labelMedium), labelSmall = slot(14, d.labelSmall),
    )
}

/** Font(resId, weight, style); `mask` bit 2 set = upright, clear = italic. */
fun Font(resId: Int, weight: FontWeight, mask: Int): androidx.compose.ui.text.font.Font =
    androidx.compose.ui.text.font.Font(
        resId, weight,
        if (bit(mask, 2)) androidx.compose.ui.text.font.FontStyle.Normal else androidx.compose.ui.text.font.FontStyle.Italic,
    )

// ---- material3 Scaffold (Scaffold-TvnljyQ); a null topBar is none. Defaults: no floating button, the theme's colours
@Composable
fun Scaffold(
    modifier: Modifier, topBar: (@Composable () -> Unit)?, bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material3.Scaffold(modifier, topBar ?: {}, bottomBar, snackbarHost, content = content)

/** The colour scheme's background colour (material3's ColorScheme.background, whose getter Java cannot name). */
fun backgroundColor(scheme: androidx.compose.material3.ColorScheme) = packed(scheme.background)

/** app/ui/error's defaultErrorColors on [containerColor] (its Color parameters are not Java's). */
@Composable
fun errorColors(containerColor: Long): ButtonColors = app.ui.error.defaultErrorColors(color(containerColor))
