/*
 * Abstract base that gives screen events the EventMarker type and adds no members of its own.
 */
package app.player4;

import app.mvi.EventMarker;

public abstract class ScreenEventBase implements EventMarker {
}
