/*
 * Defines five fixed navigation events that are both intents and UI events. Since equals is not
 * overridden, each one is matched by identity against these constants.
 */
package app.player4;

import app.mvi.UiEvent;

public final class NavigationEvent extends NavigationEventBase implements UiEvent {
    public static final NavigationEvent Back = new NavigationEvent();
    public static final NavigationEvent Close = new NavigationEvent();
    public static final NavigationEvent Dismiss = new NavigationEvent();
    public static final NavigationEvent Refresh = new NavigationEvent();
    public static final NavigationEvent Retry = new NavigationEvent();
}
