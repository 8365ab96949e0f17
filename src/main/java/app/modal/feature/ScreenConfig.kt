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

    /**
     * The form that the Java destinations call: the first seven values and the compiler's defaults mask. The
     * colours are boxed [Color]s typed as Any, since Kotlin hides from Java a constructor that takes a value class.
     */
    constructor(
        title: Placeholder,
        subtitle: Placeholder?,
        backIcon: Int?,
        actionIcon: Int?,
        backgroundColor: Any?,
        titleColor: Any?,
        statusBarColor: Any?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(title, subtitle, backIcon, actionIcon, backgroundColor as Color?, titleColor as Color?, statusBarColor as Color?, null, null)
}
