/*
 * Abstract base for SSO registration intents, implementing UiIntent with no members.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class SsoRegisterEvent implements UiIntent {
}
