/*
 * Abstract RouteBase that is also TabCategorized and declares no members of its own.
 */
package app.analytics;

import app.categories.TabCategorized;

public abstract class BaseLoginDialogRoute extends RouteBase implements TabCategorized {
}
