/*
 * Session effect that is also a UI event. It comes as three shared instances (loggedIn, loggedOut,
 * expired) that carry no data and differ only by reference.
 */
package app.paywall;

import app.mvi.UiEvent;

public final class LoginAction extends SessionEffect implements UiEvent {
    public static final LoginAction loggedIn = new LoginAction();
    public static final LoginAction loggedOut = new LoginAction();
    public static final LoginAction expired = new LoginAction();
}
