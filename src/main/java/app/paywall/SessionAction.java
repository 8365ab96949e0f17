/*
 * Abstract event-marked base for session actions; SessionStatus and SessionCleared extend it.
 */
package app.paywall;

import app.mvi.EventMarker;

public abstract class SessionAction implements EventMarker {
}
