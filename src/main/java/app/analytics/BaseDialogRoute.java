/*
 * Abstract RouteBase that is also TabCategorized, with no members; ScheduleRoute and
 * ScheduleSheetRoute extend it.
 */
package app.analytics;

import app.categories.TabCategorized;

public abstract class BaseDialogRoute extends RouteBase implements TabCategorized {
}
