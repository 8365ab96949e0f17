package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds the intents that open one of the app's own screens for a deep link (app.compose2's
 * createNavigationHelper gives one). Like app.modal.feature.ActivityLauncher.buildIntent, the link
 * goes to the named class rather than to whatever matches its intent filters.
 */
class NavigationHelper(val context: Context) {
    fun buildIntent(url: Uri, entryPoint: String): Intent =
        Intent().setClassName(context.applicationContext.packageName, entryPoint).setData(url)
}
