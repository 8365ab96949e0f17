package browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object BrowserIntents {
    /**
     * Whether an app other than a plain browser handles [intent]'s address: one of its filters names
     * a host or a path, where a browser's filter takes every web address.
     */
    fun hasSpecializedHandler(context: Context, intent: Intent): Boolean {
        val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        return handlers.any { handler ->
            val filter = handler.filter ?: return@any false
            filter.countDataAuthorities() > 0 && filter.countDataPaths() > 0 && handler.activityInfo != null
        }
    }
}
