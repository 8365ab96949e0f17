/*
 * Abstract base that makes permission requests EventMarkers.
 */
package app.welrolix.state;

import app.mvi.EventMarker;

public abstract class PermissionRequest implements EventMarker {
}
