package app.tracking

/**
 * The category a sheet or tab route is recorded under.
 */
interface TrackingCategory
