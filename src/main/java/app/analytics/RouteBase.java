/*
 * Abstract ArgumentResolver that is ScreenTrackable; the concrete routes built on it override
 * getAnalyticsPath.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.tabs.ScreenTrackable;

public abstract class RouteBase extends ArgumentResolver implements ScreenTrackable {
}
