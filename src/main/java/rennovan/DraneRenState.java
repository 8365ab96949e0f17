/*
 * Empty abstract base that marks this screen's events as EventMarkers; OnVideoClicked extends it.
 */
package rennovan;

import app.mvi.EventMarker;

public abstract class DraneRenState implements EventMarker {
}
