/*
 * Abstract TabCategorized ArgumentResolver with no members; ProfileSheetRoute and
 * SettingsSheetRoute extend it.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.categories.TabCategorized;

public abstract class NotificationsSheetRoute extends ArgumentResolver implements TabCategorized {
}
