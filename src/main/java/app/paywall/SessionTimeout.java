/*
 * Session event and UI event with one shared instance, timedOut.
 */
package app.paywall;

import app.mvi.UiEvent;

public final class SessionTimeout extends SessionEvent implements UiEvent {
    public static final SessionTimeout timedOut = new SessionTimeout();
}
