/*
 * Abstract base class with no state that gives its subclasses the EventMarker type.
 */
package app.webview3;

import app.mvi.EventMarker;

public abstract class NavigationEvent implements EventMarker {
    public NavigationEvent() {
    }
}
