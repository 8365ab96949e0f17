package app.ui.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Calls [onSelected] each time the tab's screen becomes the selected one (and when it shows selected). */
@Composable
fun TabSelectedEffect(isSelected: Boolean, onSelected: () -> Unit) {
    LaunchedEffect(isSelected) {
        if (isSelected) onSelected()
    }
}
