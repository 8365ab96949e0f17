/*
 * Abstract base that gives playback results the EventMarker type and adds no members of its own.
 */
package app.player4;

import app.mvi.EventMarker;

public abstract class PlaybackResultBase implements EventMarker {
}
