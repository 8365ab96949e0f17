/*
 * Abstract RouteBase with no members; BaseTimingItem extends it.
 */
package app.analytics;

public abstract class BaseTimingOverlayItem extends RouteBase {
}
