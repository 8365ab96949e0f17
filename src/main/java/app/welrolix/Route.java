/*
 * Two shared route instances, each both a local UiEvent and an app.mvi UiEvent.
 */
package app.welrolix;

public final class Route extends UiEvent implements app.mvi.UiEvent {
    public static final Route HOME_ROUTE = new Route();
    public static final Route DETAIL_ROUTE = new Route();
}
