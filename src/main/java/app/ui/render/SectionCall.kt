package app.ui.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.placeholder.TextValue

/** A video rail's header by its parts ([renderSection]: the title and the "view all" link; it has no place for the sponsor's logo). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Section(sponsorLogoUrl: String?, showMoreArrow: Boolean, title: String, modifier: Modifier, onViewAllClick: () -> Unit) =
    renderSection(TextValue(title), showMoreArrow, modifier, null, onViewAllClick)
