package app.categories

import app.tracking.TrackingCategory

/**
 * Categories of the tab routes.
 */
enum class TabCategory : TrackingCategory {
    Info,
    Schedule,
}
