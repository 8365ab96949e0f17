package app.analytics

import androidx.compose.runtime.staticCompositionLocalOf
import com.fennovex.officialmotogp.analytics.AnalyticsTracker

/** The screens' analytics (the main screen's content provides the app's provider); reading it unprovided throws. */
val LocalAnalyticsTracker = staticCompositionLocalOf<AnalyticsTracker> { throw IllegalStateException("No LocalAnalyticsTracker provided") }
