package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.loadSizedImage
import app.placeholder.PlaceholderSpec

/** An image from [url], sized to [modifier]; [placeholder] shows when it fails (app.compose2's loadSizedImage). */
@Composable
fun RemoteImage(url: String, modifier: Modifier, placeholder: PlaceholderSpec) = loadSizedImage(url, modifier, errorPlaceholder = placeholder)
