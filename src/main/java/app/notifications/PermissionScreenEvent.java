/*
 * Abstract base for permission-screen events, typed as events through EventMarker.
 */
package app.notifications;

import app.mvi.EventMarker;

public abstract class PermissionScreenEvent implements EventMarker {
}
