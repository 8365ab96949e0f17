package layoutitems

import androidx.compose.runtime.Composable

/** The body of a collapsing layout (collapsing.CollapsingHeaderLayout), under its headers. */
class BodyItem(val content: @Composable () -> Unit)
