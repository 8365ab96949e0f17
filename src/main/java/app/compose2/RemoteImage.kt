@file:JvmMultifileClass
@file:JvmName("ComposeUtilsKt")

package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import app.placeholder.ColorPlaceholder
import app.placeholder.NoOpPlaceholderSpec
import app.placeholder.PlaceholderSpec
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import coil.size.pxOrElse
import kotlin.math.roundToInt

// The app's image from a URL, loaded with Coil. ComposeUtilsKt.kt (a merged file, out of the build) holds the
// same composable as loadSizedImage, with the helpers below; Java calls it ComposeUtilsKt.RemoteImage. When that
// file comes in, it takes this file's JvmName and drops its copies.

/** Which of the laid-out sizes the image URL asks the server for. */
enum class ImageSizeMode { WithWidth, WithHeight, WithWidthAndHeight }

/**
 * Loads [url] at the size it is laid out at (asked for as a query parameter, see [sizeMode]; SVG files are
 * decoded as such), showing [loadingPlaceholder] (with [showShimmer], a shimmering box) while it loads and
 * [errorPlaceholder] when it fails. The callbacks run as the image's state is shown.
 */
@Composable
fun RemoteImage(
    url: String,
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
    onError: () -> Unit = {},
) {
    // Starts at 2000x2000 until onSizeChanged reports the measured size; each new size changes the URL and so
    // the request.
    var imageSize by remember { mutableStateOf(computeImageSize(1.0f, 2000, 2000)) }
    val isSvg by remember { derivedStateOf { url.endsWith(".svg") } }

    val request = ImageRequest.Builder(LocalContext.current)
        .data(sizedImageUrl(url, sizeMode, imageSize))
        .crossfade(crossfade)
        .size(imageSize)
        .apply {
            if (isSvg) {
                decoderFactory(SvgDecoder.Factory())
            }
        }
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .composed {
                clickable(
                    enabled = false,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
            }
            .onSizeChanged { imageSize = computeImageSize(scale, it.width, it.height) },
        alignment = alignment,
        contentScale = contentScale,
    ) {
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                onLoading()
                if (showShimmer) {
                    Surface(modifier = modifier.background(loadingPlaceholder.color, shape)) {}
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

/** The URL with the laid-out size as its query (1080 where a side is not a number of pixels). */
internal fun sizedImageUrl(url: String, sizeMode: ImageSizeMode?, size: Size): String = when (sizeMode) {
    ImageSizeMode.WithWidth -> url + "?width=" + size.width.pxOrElse { 1080 }
    ImageSizeMode.WithHeight -> url + "?height=" + size.height.pxOrElse { 1080 }
    ImageSizeMode.WithWidthAndHeight ->
        url + "?width=" + size.width.pxOrElse { 1080 } + "&height=" + size.height.pxOrElse { 1080 }
    null -> url
}

@Composable
private fun PlaceholderImage(placeholder: PlaceholderSpec) {
    // NoOpPlaceholderSpec draws nothing; any other kind than a colour is the default solid colour.
    if (placeholder !is NoOpPlaceholderSpec) {
        val color = (placeholder as? ColorPlaceholder)?.color ?: Color.DarkGray
        Image(painter = ColorPainter(color), contentDescription = null, contentScale = ContentScale.Fit)
    }
}

/**
 * The size to ask for: [width] x [height] times [density], each side at least 1 and at most 2000 px, keeping
 * the aspect ratio. With density 1, 3000x1500 gives 2000x1000 and 1000x4000 gives 500x2000.
 */
internal fun computeImageSize(density: Float, width: Int, height: Int): Size {
    val adjustedWidth = (width * density).roundToInt().coerceAtLeast(1)
    val adjustedHeight = (height * density).roundToInt().coerceAtLeast(1)
    if (adjustedWidth <= 2000 && adjustedHeight <= 2000) {
        return Size(adjustedWidth, adjustedHeight)
    }
    val aspectRatio = adjustedWidth.toFloat() / adjustedHeight
    if (aspectRatio > 1f) {
        return Size(2000, (2000 / aspectRatio).roundToInt())
    }
    if (aspectRatio < 1f) {
        return Size((2000 * aspectRatio).roundToInt(), 2000)
    }
    return Size(2000, 2000)
}
