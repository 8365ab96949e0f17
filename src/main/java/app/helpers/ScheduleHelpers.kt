package app.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.compose2.applyTextStyleSize
import app.compose2.loadSizedImage
import app.compose2.resolveTextUnit

/** A text size that does not grow with the device's font scale (app.compose2.resolveTextUnit). */
@Composable
fun fixedFontSize(size: TextUnit): TextUnit = resolveTextUnit(size)

/** A text style whose size does not grow with the device's font scale. */
@Composable
fun fixedFontStyle(style: TextStyle): TextStyle = style.applyTextStyleSize()

/** A string resource. */
@Composable
fun stringResources(id: Int): String = stringResource(id)

/** An image from the network (app.compose2.loadSizedImage). */
@Composable
fun RemoteImage(url: String, modifier: Modifier, contentScale: ContentScale = ContentScale.Crop) {
    loadSizedImage(imageUrl = url, modifier = modifier, contentScale = contentScale)
}
