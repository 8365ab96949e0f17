/*
 * Four shared step instances that act both as SsoLoginState intents and as UiEvents; with no
 * equals override they compare by identity.
 */
package app.effects;

import app.mvi.UiEvent;

public final class LoginStep extends SsoLoginState implements UiEvent {
    public static final LoginStep PASSWORD = new LoginStep();
    public static final LoginStep PIN = new LoginStep();
    public static final LoginStep RECOVERY = new LoginStep();
    public static final LoginStep SOCIAL = new LoginStep();
}
