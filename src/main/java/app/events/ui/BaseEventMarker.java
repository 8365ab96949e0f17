/*
 * Empty abstract base that implements EventMarker for its subclasses.
 */
package app.events.ui;

import app.mvi.EventMarker;

public abstract class BaseEventMarker implements EventMarker {
}
