/*
 * Shared Compose helpers for text and date formatting, image loading, small modifiers, and reading
 * navigation arguments and saved state. loadSizedImage measures its slot with onSizeChanged and
 * caps the measured pixels at 2000 per side through computeImageSize. It appends that size to the
 * URL and rebuilds the Coil request, then draws a shimmer, a placeholder or the image according to
 * the painter state. argumentValue reads typed navigation arguments: the entry's bundle first,
 * then the destination's declared default, and both isDarkModeDestination and buildToolbarConfig
 * rely on it. publishModalResult writes into the previous entry's saved state before popping, so
 * the result lands on the entry that becomes current after the pop.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeUtilsKt")

package app.compose2

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import coil.size.pxOrElse

import com.fennovex.officialmotogp.R

import app.dates.RelativeTime


import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import kotlin.math.roundToInt

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

import app.dispatch6.LocaleHelper

import app.modal.feature.ToolbarStateParcelable

import app.placeholder.ColorPlaceholder
import app.placeholder.NoOpPlaceholderSpec
import app.placeholder.TextValue

import navigation.CustomToolbar
import app.modal.ModalDestinationResult
import app.modal.feature.ModalNavArguments
import navigation.NavigationHelper
import app.modal.feature.ToolbarElevation
import navigation.TitleAlignment
import app.modal.feature.ToolbarTitle
import app.modal.feature.ToolbarInfo

import app.placeholder.PlaceholderSpec

import app.orientation.mode.ErrorInfo

import app.snackbar.SecondaryErrorSnackBar

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

import androidx.compose.ui.graphics.RectangleShape

/**
 * Only the message text is shown, with no action label, and the call suspends until the snackbar
 * is dismissed.
 */
suspend fun sendAction(hostState: SnackbarHostState, message: SecondaryErrorSnackBar) {
    hostState.showSnackbar(message = message.message)
}

/**
 * Joins the resolved strings with single spaces and no leading or trailing space; for example, two
 * ids resolving to "Race" and "Results" give "Race Results", and an empty array gives "".
 */
@Composable
fun formatStringResources(ints: IntArray): String {
    var s = ""

    var first = true
    for (id in ints) {
        val text = if (!first) {
            " " + stringResource(id)
        } else {
            stringResource(id)
        }
        s += text

        first = false
    }

    return s
}

fun LocalDateTime.formatDateTime(pattern: String?): String {
    // Built up front because it serves both as the default when no pattern is given and as the
    // fallback when formatting fails.
    val dateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM)

    val time = toJavaLocalDateTime()

    // Only an explicit pattern uses LocaleHelper.effectiveLocale(). The localized MEDIUM formatter uses the formatter's
    // default locale.
    val formatter = pattern?.let { DateTimeFormatter.ofPattern(it, LocaleHelper.effectiveLocale()) } ?: dateTimeFormatter

    // If the chosen formatter throws while formatting, such as a pattern asking for a time-zone
    // field that a LocalDateTime lacks, the localized MEDIUM format is used instead.
    return try {
        time.format(formatter)
    } catch (e: Exception) {
        time.format(dateTimeFormatter)
    }
}

@Composable
fun TextStyle.applyTextStyleSize(): TextStyle {
    // Returns the same instance when there is no size to rescale, so no copy is made.
    if (fontSize == TextUnit.Unspecified) {
        return this
    }
    return copy(fontSize = resolveTextUnit(fontSize))
}

// Cancels the system font scale so the size stays fixed.
@Composable
fun resolveTextUnit(size: TextUnit): TextUnit {
    if (size == TextUnit.Unspecified) {
        return size
    }
    // Worked example: with a system font scale of 1.5, 18.sp becomes 12.sp, which the system
    // scales back to the pixels of an unscaled 18.sp.
    return size / LocalDensity.current.fontScale
}

@Composable
fun loadSizedImage(
    imageUrl: String,
    modifier: Modifier,
    errorPlaceholder: PlaceholderSpec = ColorPlaceholder(Color.DarkGray),
    loadingPlaceholder: ColorPlaceholder = ColorPlaceholder(Color.Transparent),
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    showShimmer: Boolean = true,
    crossfade: Boolean = true,
    showPlaceholder: Boolean = true,
    shape: Shape = RectangleShape,
    sizeMode: ImageSizeMode? = ImageSizeMode.WithWidth,
    scale: Float = 1.0f,
    onLoading: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onEmpty: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // computeImageSize(1, 2000, 2000) gives 2000x2000, so the first request asks for the maximum
    // until onSizeChanged reports the real slot; each new size changes the URL and request and
    // starts a new load.
    var imageSize by remember { mutableStateOf(computeImageSize(1.0f, 2000, 2000)) }
    // Keyed on imageUrl. The suffix test is case-sensitive and applies to the whole string, so a
    // URL with a query after ".svg" is not decoded as SVG.
    val isSvg by remember(imageUrl) { derivedStateOf { imageUrl.endsWith(".svg") } }

    // The requested size is appended to the URL so the server can resize the image.
    val url = when (sizeMode) {
        // Example: a 540x300 px slot with scale 1 yields "?width=540". The 1080 fallback applies
        // only to a dimension that is not a pixel value.
        ImageSizeMode.WithWidth -> imageUrl + "?width=" + imageSize.width.pxOrElse { 1080 }
        ImageSizeMode.WithHeight -> imageUrl + "?height=" + imageSize.height.pxOrElse { 1080 }
        ImageSizeMode.WithWidthAndHeight -> {
            val size = imageSize
            // Example: the same 540x300 slot yields "?width=540&height=300".
            imageUrl + "?width=" + size.width.pxOrElse { 1080 } + "&height=" + size.height.pxOrElse { 1080 }
        }
        else -> imageUrl
    }

    // Without a size mode the raw URL is used, but the request below is still sized to the slot.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(crossfade)
        .size(imageSize)
        .apply {
            if (isSvg) {
                // SVG data needs SvgDecoder; other formats use Coil's default decoders.
                decoderFactory(SvgDecoder.Factory())
            }
        }
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .clickableAction(enabled = false, onClick = {})
            .onSizeChanged { imageSize = computeImageSize(scale, it.width, it.height) },
        alignment = alignment,
        contentScale = contentScale
    ) {
        // The callbacks are called during composition, so they run on every recomposition while
        // the painter is in that state, not once per transition.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                onLoading()
                // Shimmer wins over the placeholder and uses loadingPlaceholder's color; with both
                // flags false nothing is drawn while loading.
                if (showShimmer) {
                    shimmerBox(loadingPlaceholder.color, shape, modifier)
                } else if (showPlaceholder) {
                    PlaceholderImage(loadingPlaceholder)
                }
            }
            is AsyncImagePainter.State.Success -> {
                onSuccess()
                SubcomposeAsyncImageContent()
            }
            is AsyncImagePainter.State.Error -> {
                onError()
                PlaceholderImage(errorPlaceholder)
            }
            is AsyncImagePainter.State.Empty -> onEmpty()
        }
    }
}

@Composable
fun PlaceholderImage(placeholder: PlaceholderSpec) {
    // Every spec other than ColorPlaceholder maps to dark gray.
    val painter = when (placeholder) {
        is ColorPlaceholder -> ColorPainter(placeholder.color)
        is NoOpPlaceholderSpec -> ColorPainter(Color.DarkGray)
        else -> ColorPainter(Color.DarkGray)
    }
    // NoOpPlaceholderSpec draws nothing. Its painter is never used.
    if (placeholder !is NoOpPlaceholderSpec) {
        Image(painter = painter, contentDescription = null, contentScale = ContentScale.Fit)
    }
}

@Composable
@JvmName("shimmerBox")
fun shimmerBox(
    color: Color,
    shape: Shape,
    modifier: Modifier
) {
    // shimmerPlaceholder is passed visible = true, so this always applies a flat background in the
    // given color and shape to an empty Surface; nothing here animates.
    Surface(modifier = modifier.shimmerPlaceholder(true, color, shape)) {}
}

@Composable
fun solidPlaceholder(
    color: Color,
    modifier: Modifier
) {
    Surface(modifier = modifier, color = color) {}
}

fun Modifier.clickableHandler(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier {
    // Inside composed the lambda runs against an empty Modifier and its result is chained after
    // the receiver, so a false condition adds nothing.
    return composed { if (condition) modifier() else this }
}

/**
 * The result is stored under the fixed key "modal_destination_result" on the entry below the
 * current one; if there is no previous entry, nothing is stored.
 */
fun NavHostController.publishModalResult(modalNavArguments: ModalNavArguments, result: ToolbarStateParcelable) {
    val resultKey = modalNavArguments.originId
    // Without a result key nothing is published, but popBackStack() still runs.
    if (resultKey != null) {
        previousBackStackEntry?.savedStateHandle?.set(value =
            ModalDestinationResult(
                resultKey,
                result,
                modalNavArguments.key ?: ToolbarStateParcelable::class.java.name
            ),
            key = "modal_destination_result"
        )
    }
    popBackStack()
}

/**
 * remember keeps one interaction source per call site across recompositions; indication = null
 * means no ripple is drawn.
 */
fun Modifier.clickableAction(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    return composed {
        clickable(
            enabled = enabled,
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }
}

/**
 * Sides that are not passed keep their resolved values, and start and end are resolved for the
 * given layout direction. For example, copy(Ltr, top = 0.dp) changes only the top.
 */
fun PaddingValues.copy(
    layoutDirection: LayoutDirection,
    start: Dp = calculateStartPadding(layoutDirection),
    end: Dp = calculateEndPadding(layoutDirection),
    top: Dp = calculateTopPadding(),
    bottom: Dp = calculateBottomPadding()
): PaddingValues {
    return PaddingValues(start = start, top = top, end = end, bottom = bottom)
}

fun ErrorInfo.emptyHandler() {}

@Composable
fun RelativeTime.formatElapsedTime(): String {
    // Hour passes elapsedAmount as the format argument of the "ago" string; Exact returns its text
    // unchanged.
    return when (this) {
        is RelativeTime.Exact -> text
        is RelativeTime.Hour -> stringResource(R.string.elapsed_time_ago, elapsedAmount)
        RelativeTime.Zero -> stringResource(R.string.elapsed_time_right_now)
    }
}

fun Context.createNavigationHelper(): NavigationHelper = NavigationHelper(this)

fun NavBackStackEntry.isDarkModeDestination(): Boolean {
    // Entries whose destination is a NavGraph are never dark-mode destinations.
    val entry = takeUnless { it.destination is NavGraph } ?: return false
    // A missing argument with no declared default reads as false.
    return entry.argumentValue<Boolean>("dark_mode_destination") ?: false
}

fun ButtonDefaults.defaultContentPadding(): PaddingValues {
    // Fixed padding of 20.dp on each side and 12.dp above and below.
    return PaddingValues(horizontal = 20.dp, vertical = 12.dp)
}

/**
 * A stored null also yields the default, and any exception from get() is swallowed.
 */
fun SavedStateHandle.getSavedStateOrDefault(key: String, defaultValue: Any?): Any? =
    runCatching { get<Any?>(key) }.getOrNull() ?: defaultValue

/**
 * Returns null both for a missing or null key and when get() throws.
 */
fun SavedStateHandle.getSavedStateOrNull(key: String): Any? =
    runCatching { get<Any?>(key) }.getOrNull()

/**
 * Returns the text before the first '?', so "detail?id={id}" becomes "detail"; split always
 * returns at least one element, and a null route gives null.
 */
fun NavDestination.stripQueryFromRoute(): String? {
    return route?.let { route ->
        route.split("?").firstOrNull() ?: this.route
    }
}

// Reads a typed argument from the entry's bundle, falling back to the destination's default value.
private inline fun <reified T> NavBackStackEntry.argumentValue(key: String): T? {
    val bundle = arguments
    // The bundle is used only when it holds the key; otherwise the destination default decides.
    if (bundle != null && bundle.containsKey(key)) {
        val value: Any? = when (T::class) {
            String::class -> bundle.getString(key)
            Char::class -> bundle.getChar(key)
            Int::class -> bundle.getInt(key)
            Float::class -> bundle.getFloat(key)
            // A Color is stored as the decimal string of its packed ULong value; a string that
            // does not parse gives null and falls through to the declared default.
            Color::class -> bundle.getString(key)?.toULongOrNull()?.let { Color(it) }
            Long::class -> bundle.getLong(key)
            Double::class -> bundle.getDouble(key)
            Boolean::class -> bundle.getBoolean(key)
            // When the key is present but its string is null, START is used, so the declared
            // default is not consulted for this type.
            TitleAlignment::class -> bundle.getString(key)?.let { TitleAlignment.valueOf(it) } ?: TitleAlignment.START
            else -> null
        }
        val typedValue = value as? T
        if (typedValue != null) {
            return typedValue
        }
    }
    val arguments = destination.arguments
    // Color defaults are declared as ULong values and are wrapped into a Color here.
    return if (T::class == Color::class) {
        (arguments[key]?.defaultValue as? ULong)?.let { Color(it) } as? T
    } else {
        arguments[key]?.defaultValue as? T
    }
}

fun buildToolbarConfig(entry: NavBackStackEntry): ToolbarInfo? {
    // Without a toolbar type, and for any type not matched below, no toolbar config is returned.
    val type = entry.argumentValue<String>("toolbar_type") ?: return null
    // A title that is not a String reads as null from getString, so an Int resource id is tried
    // next.
    val title = entry.argumentValue<String>("toolbar_title") ?: entry.argumentValue<Int>("toolbar_title")
    val titleText = toTitleText(title)

    return when (type) {
        ToolbarElevation::class.java.name -> {
            // Defaults: elevation shown, dark mode off.
            val showElevation = entry.argumentValue<Boolean>("toolbar_show_elevation") ?: true
            val darkMode = entry.argumentValue<Boolean>("toolbar_dark_mode") ?: false
            ToolbarElevation(showElevation, darkMode)
        }
        ToolbarTitle::class.java.name -> ToolbarTitle(titleText)
        CustomToolbar::class.java.name -> {
            // Absent custom-toolbar arguments with no declared default are passed on as null.
            val backgroundColor = entry.argumentValue<Color>("toolbar_background_color")
            val navigationColor = entry.argumentValue<Color>("toolbar_navigation_color")
            val actionColor = entry.argumentValue<Color>("toolbar_action_color")
            val actionIcon = entry.argumentValue<Int>("toolbar_action_icon")
            val backIcon = entry.argumentValue<Int>("toolbar_back_icon")
            val enableAction = entry.argumentValue<Boolean>("toolbar_enable_action")
            val titleAlignment = entry.argumentValue<TitleAlignment>("toolbar_title_alignment")
            val titleColor = entry.argumentValue<Color>("toolbar_title_color")
            val showNavigationText = entry.argumentValue<Boolean>("toolbar_show_navigation_text")
            CustomToolbar(
                titleText,
                titleAlignment,
                titleColor,
                backIcon,
                actionIcon,
                navigationColor,
                actionColor,
                backgroundColor,
                enableAction,
                showNavigationText
            )
        }
        else -> null
    }
}

/**
 * Anything that is neither a String nor an Int, including null, becomes the empty-string resource.
 */
fun toTitleText(o: Any?): TextValue =
    when (o) {
        is String -> TextValue(o)
        is Int -> TextValue(resId = o)
        else -> TextValue(resId = R.string.empty)
    }

fun Modifier.focusableTarget(): Modifier {
    return composed {
        // Consumes taps with no effect and no ripple, so touches do not reach content beneath.
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        )
    }
}

@Composable
fun isTabletScreen(): Boolean {
    val configuration = LocalConfiguration.current

    // The threshold is a smallest width of 600dp: a 411dp-wide phone gives false, an 800dp-wide
    // tablet gives true.
    return configuration.smallestScreenWidthDp >= 600
}

@Composable
fun defaultInsets(): ButtonElevation {
    // Every state has zero elevation, so the button stays flat when pressed, focused, hovered or
    // disabled.
    return ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        disabledElevation = 0.dp
    )
}

fun Modifier.paddingIf(condition: Boolean, top: Dp, bottom: Dp): Modifier {
    // Only vertical padding is added; the start and end padding are zero.
    return if (condition) padding(start = 0.dp, top = top, end = 0.dp, bottom = bottom) else this
}

fun <K, V> putIfNotNull(map: Map<K, V>, pair: Pair<K, V?>): Map<K, V> {
    // A null value returns the same map; otherwise a new map is returned with the key added or
    // replaced. For example, ("b" to null) leaves mapOf("a" to 1) unchanged.
    return pair.second?.let { secondValue ->
        map + (pair.first to secondValue)
    } ?: map
}

fun NavHostController.popAllBackStack() {
    // The size is read once, so popBackStack() is called that many times even as the list shrinks.
    repeat((currentBackStack.value as List<*>).size) {
        popBackStack()
    }
}

fun computeImageSize(density: Float, width: Int, height: Int): Size {
    // Pixels are scaled by density and rounded, with a floor of 1, so an unmeasured 0 px slot
    // becomes 1.
    val adjustedWidth = (width * density).roundToInt().coerceAtLeast(1)
    val adjustedHeight = (height * density).roundToInt().coerceAtLeast(1)

    if (adjustedWidth <= 2000 && adjustedHeight <= 2000) {
        return Size(adjustedWidth, adjustedHeight)
    }

    // Calcul du facteur combiné pour conserver les proportions
    val aspectRatio = adjustedWidth.toFloat() / adjustedHeight

    if (aspectRatio > 1f) {
        // Paysage : ajuster la largeur et réduire la hauteur proportionnellement
        val scaledHeight = 2000 / aspectRatio
        return Size(2000, if (scaledHeight.isNaN()) 2000 else scaledHeight.roundToInt())
    }
    if (aspectRatio < 1f) {
        // Portrait : ajuster la hauteur et réduire la largeur proportionnellement
        val scaledWidth = 2000 * aspectRatio
        // Example: 1000x4000 gives a ratio of 0.25 and a width of 500, so the result is 500x2000.
        return Size(if (scaledWidth.isNaN()) 2000 else scaledWidth.roundToInt(), 2000)
    }
    // Carré : limiter les deux dimensions à 2000
    return Size(2000, 2000)
}

fun Modifier.shimmerPlaceholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null
): Modifier {
    return composed {
        // A null shape falls back to a rectangle; when visible is false the receiver is returned
        // unchanged.
        if (visible) background(color = color, shape = shape ?: RectangleShape) else this
    }
}
