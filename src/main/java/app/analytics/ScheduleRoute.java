/*
 * Both overrides return static values, so every ScheduleRoute reports the same path and sheet.
 */
package app.analytics;

import app.categories.ScheduleCategory;
import app.tabs.Destination;
import app.tabs.RenriTraProductScreen;
import app.tracking.TrackingCategory;

/**
 * Singleton dialog route. Its path is RenriTraProductScreen and its sheet is
 * ScheduleCategory.SCHEDULE.
 */
public final class ScheduleRoute extends BaseDialogRoute {
    public static final ScheduleRoute INSTANCE = new ScheduleRoute();

    public static final RenriTraProductScreen route;
    /**
     * ScheduleSheetRoute draws SCHEDULE_SHEET from the same ScheduleCategory type, so the two
     * dialog routes differ in both path and sheet.
     */
    public static final ScheduleCategory sheet;

    @Override
    public final TrackingCategory getSheet() {
        return sheet;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = RenriTraProductScreen.TIMING_PASS_PRODUCT;
        sheet = ScheduleCategory.SCHEDULE;
    }
}
