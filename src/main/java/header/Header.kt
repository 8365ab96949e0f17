package header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.placeholder.TextValue
import app.ui.render.renderDivider
import app.ui.render.renderSection

/** A collection rail's header: its title and its "view all" link (app/ui/render's renderSection, which has no place for the sponsor's logo). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Header(modifier: Modifier, title: TextValue, showMoreArrow: Boolean, sponsorLogoUrl: String?, onClick: () -> Unit) =
    renderSection(title, showMoreArrow, modifier, null, onClick)

/** A collection rail's header while the rail loads (renderDivider, the title's placeholder). */
@Composable
fun HeaderPlaceholder(modifier: Modifier) = renderDivider(modifier)
