/*
 * Default analytics bundle: screen_class comes from the locale and path segments, content_group
 * from the route name.
 */
package app.tabs

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dispatch6.SupportedLocales

interface ScreenTrackable : BundleProvider {

    fun getAnalyticsPath(): Destination

    override fun getBundle(): Bundle {
            val destination = getAnalyticsPath()
            // E.g. locale "en" with segments news and X gives "/en/news/X/"; no segments give
            // "/en//".
            return bundleOf(
                "screen_class" to destination.pathSegments
                    .joinToString("/", "/${SupportedLocales.current()}/", "/"),
                "content_group" to destination.routeName,
            )
        }
}
