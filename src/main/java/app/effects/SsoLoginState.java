/*
 * Abstract base for SSO login-side intents, implementing UiIntent with no members.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class SsoLoginState implements UiIntent {
}
