package image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.loadSizedImage
import mediautil.ImageSource

/** The image at [source] across the width (16:9), loaded by the app's image loader; a tap calls [onClick]. */
@Composable
fun RemoteImage(source: ImageSource, @Suppress("UNUSED_PARAMETER") rounded: Boolean, modifier: Modifier, onClick: () -> Unit) {
    loadSizedImage(source.url, modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable(onClick = onClick))
}
