/*
 * Abstract event-marked base for session states such as SessionRetry.
 */
package app.paywall;

import app.mvi.EventMarker;

public abstract class SessionState implements EventMarker {
}
