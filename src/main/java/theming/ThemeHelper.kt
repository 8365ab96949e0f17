package theming

import android.app.Activity

/** The theme of the SDK's own screens: light, with no action bar (their content draws its own). */
internal object ThemeHelper {
    fun applyTheme(activity: Activity) {
        activity.setTheme(android.R.style.Theme_Material_Light_NoActionBar)
    }
}
