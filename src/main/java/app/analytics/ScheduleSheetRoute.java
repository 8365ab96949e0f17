/*
 * Singleton dialog route whose getAnalyticsPath returns VideoPassProductScreen.VIDEO_PASS_PRODUCT
 * and whose getSheet returns ScheduleCategory.SCHEDULE_SHEET, both static fields set once in the
 * static block.
 */
package app.analytics;

import app.categories.ScheduleCategory;
import app.tabs.Destination;
import app.tabs.VideoPassProductScreen;
import app.tracking.TrackingCategory;

public final class ScheduleSheetRoute extends BaseDialogRoute {
    public static final ScheduleSheetRoute INSTANCE = new ScheduleSheetRoute();

    public static final VideoPassProductScreen route;
    /**
     * ScheduleRoute pairs the same category type with SCHEDULE instead.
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
        route = VideoPassProductScreen.VIDEO_PASS_PRODUCT;
        sheet = ScheduleCategory.SCHEDULE_SHEET;
    }
}
