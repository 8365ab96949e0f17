package app.categories

import app.tracking.TrackingCategory

/**
 * A route shown as a sheet or tab, recorded under its category.
 */
interface TabCategorized {
    val sheet: TrackingCategory
}
