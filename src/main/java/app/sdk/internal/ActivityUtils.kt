package app.sdk.internal

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View

/** The SDK's helpers for its activities. */
object ActivityUtils {

    /** Whether the device is a television (it is in the television UI mode). */
    @JvmStatic
    fun isTV(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * [base] laid out in [direction] ([View.LAYOUT_DIRECTION_LTR] or [View.LAYOUT_DIRECTION_RTL]),
     * or [base] itself when no direction is forced.
     */
    @JvmStatic
    fun wrapWithLayoutDirection(base: Context, direction: Int?): Context {
        direction ?: return base
        val configuration = Configuration(base.resources.configuration)
        val layoutDirection = if (direction == View.LAYOUT_DIRECTION_RTL) {
            Configuration.SCREENLAYOUT_LAYOUTDIR_RTL
        } else {
            Configuration.SCREENLAYOUT_LAYOUTDIR_LTR
        }
        configuration.screenLayout =
            (configuration.screenLayout and Configuration.SCREENLAYOUT_LAYOUTDIR_MASK.inv()) or layoutDirection
        return base.createConfigurationContext(configuration)
    }
}
