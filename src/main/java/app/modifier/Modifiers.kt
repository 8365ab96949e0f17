package app.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Takes the taps on the element, so that none reaches what lies behind it. */
fun Modifier.blockClicks(): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
}

/** [block] applied to this modifier when [condition] holds; else this modifier. */
fun Modifier.thenIf(condition: Boolean, block: (Modifier) -> Modifier): Modifier = if (condition) block(this) else this
