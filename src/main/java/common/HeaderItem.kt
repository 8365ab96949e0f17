package common

import androidx.compose.runtime.Composable

/** A header of a collapsing layout (collapsing.CollapsingHeaderLayout): its [key] and its [content]. */
class HeaderItem(val key: String, val content: @Composable () -> Unit)
