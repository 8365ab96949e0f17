package app.categories

import app.tracking.TrackingCategory

/**
 * Categories of the schedule routes.
 */
enum class ScheduleCategory : TrackingCategory {
    SCHEDULE,
    SCHEDULE_SHEET,
}
