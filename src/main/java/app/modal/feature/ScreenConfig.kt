package app.modal.feature

import androidx.compose.ui.graphics.Color
import app.placeholder.Placeholder

/**
 * A destination's top bar: its title and subtitle, the back (navigation) and action icons, and the
 * colours of its background, title and status bar; the goTo colours are the title's and the
 * navigation icon's in the screen's "go to" state (the race centre's).
 */
data class ScreenConfig(
    val title: Placeholder,
    val subtitle: Placeholder? = null,
    val backIcon: Int? = null,
    val actionIcon: Int? = null,
    val backgroundColor: Color? = null,
    val titleColor: Color? = null,
    val statusBarColor: Color? = null,
    val goToTitleColor: Color? = null,
    val goToNavigationIconColor: Color? = null,
) : ToolbarInfo() {

    /** The form that the Java destinations call: the first seven values and the compiler's defaults mask. */
    constructor(
        title: Placeholder,
        subtitle: Placeholder?,
        backIcon: Int?,
        actionIcon: Int?,
        backgroundColor: Color?,
        titleColor: Color?,
        statusBarColor: Color?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(title, subtitle, backIcon, actionIcon, backgroundColor, titleColor, statusBarColor, null, null)
}
