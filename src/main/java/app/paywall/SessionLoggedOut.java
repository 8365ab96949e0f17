/*
 * Session event that also serves as a UI event. It comes as four shared instances (idle, loading,
 * success, failure) that carry no data and differ only by reference.
 */
package app.paywall;

import app.mvi.UiEvent;

public final class SessionLoggedOut extends SessionEvent implements UiEvent {
    public static final SessionLoggedOut idle = new SessionLoggedOut();
    public static final SessionLoggedOut loading = new SessionLoggedOut();
    public static final SessionLoggedOut success = new SessionLoggedOut();
    public static final SessionLoggedOut failure = new SessionLoggedOut();
}
