/*
 * Abstract base for session events typed as UI intents; SessionLoggedOut, SessionRefresh and
 * SessionTimeout extend it.
 */
package app.paywall;

import app.mvi.UiIntent;

public abstract class SessionEvent implements UiIntent {
}
