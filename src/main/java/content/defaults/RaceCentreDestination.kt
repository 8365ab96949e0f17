/*
 * Describes the dark-mode race centre screen, identified by an event short name passed under
 * "event_short_name". Its toolbar is a fixed ScreenConfig with a warning-coloured background,
 * white title and calendar back icon.
 */
package content.defaults

import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarAnalytics
import app.modal.feature.ToolbarInfo
import app.text.toTextValue
import app.theme2.ColorBlack
import app.theme2.ColorWarning
import app.theme2.ColorWhite
import com.fennovex.officialmotogp.R

data class RaceCentreDestination(
    val eventShortName: String,
) : ToolbarAnalytics {
    companion object {
        private const val ROUTE = "race_centre"
    }

    override val info: ToolbarInfo
        get() = navigationItem

    /**
     * Built once per instance at construction. Because info is a getter, it returns this same
     * object on every access, even though this property is declared after it.
     */
    private val navigationItem =
        ScreenConfig(
            title = R.string.race_centre.toTextValue(),
            titleColor = ColorWhite,
            goToTitleColor = ColorWarning,
            backIcon = R.drawable.ic_calendar,
            goToNavigationIconColor = ColorBlack,
            backgroundColor = ColorWarning,
        )

    override val isDarkMode: Boolean
        get() = true

    override val params: Map<String, Any?>
        get() = mapOf("event_short_name" to eventShortName)

    override val route: String
        get() = ROUTE
}
