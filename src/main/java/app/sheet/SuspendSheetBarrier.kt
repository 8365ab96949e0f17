package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onChange] when the sheet's [id] changes (an alarm set or removed); [titleOverride] names what it is about. */
@Composable
fun SuspendSheetBarrier(id: Any?, titleOverride: String?, onChange: () -> Unit) {
    LaunchedEffect(id, titleOverride) { onChange() }
}
