/*
 * Abstract RouteBase with no members; HighlightsRoute, ReminderRoute, ReplayRoute and ShareRoute
 * extend it.
 */
package app.analytics;

public abstract class BaseSheetRoute extends RouteBase {
}
