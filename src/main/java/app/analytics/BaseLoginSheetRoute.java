/*
 * Abstract ArgumentResolver that is both ScreenTrackable and TabCategorized, declaring no members.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.categories.TabCategorized;
import app.tabs.ScreenTrackable;

public abstract class BaseLoginSheetRoute extends ArgumentResolver implements ScreenTrackable, TabCategorized {
}
