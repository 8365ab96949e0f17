package app.categories

import app.tracking.TrackingCategory

/**
 * Categories of the settings routes.
 */
enum class SettingsCategory : TrackingCategory {
    PROFILE,
    SETTINGS,
}
