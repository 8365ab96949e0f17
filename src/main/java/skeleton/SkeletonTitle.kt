package skeleton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import effects.placeholder

/** The place of a title while its content loads. */
@Composable
fun SkeletonTitle() {
    Box(Modifier.fillMaxWidth(0.5f).height(24.dp).placeholder(true))
}
