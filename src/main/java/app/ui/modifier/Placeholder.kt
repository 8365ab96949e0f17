package app.ui.modifier

import androidx.compose.ui.Modifier
import effects.placeholder as plainPlaceholder

/** While [visible], the element is covered by the placeholder shape (effects' placeholder). */
fun Modifier.placeholder(visible: Boolean): Modifier = plainPlaceholder(visible)
