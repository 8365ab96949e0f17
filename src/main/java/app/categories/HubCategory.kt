package app.categories

import app.tracking.TrackingCategory

/**
 * Categories of the hub routes.
 */
enum class HubCategory : TrackingCategory {
    THIRD_PARTY,
}
