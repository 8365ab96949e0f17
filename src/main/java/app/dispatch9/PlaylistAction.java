/*
 * Abstract base for playlist actions, marked as events through EventMarker.
 */
package app.dispatch9;

import app.mvi.EventMarker;

public abstract class PlaylistAction implements EventMarker {
}
