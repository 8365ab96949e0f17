package app.tabs

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dispatch6.SupportedLocales

interface ScreenTrackable : BundleProvider {

    val analyticsPath: Destination

    override val bundle: Bundle
        get() {
            val destination = analyticsPath
            // For example, segments a and b give "/<locale>/a/b/", and an empty list gives
            // "/<locale>//".
            return bundleOf(
                "screen_class" to destination.pathSegments
                    .joinToString("/", "/${SupportedLocales.current()}/", "/"),
                "content_group" to destination.routeName,
            )
        }
}
