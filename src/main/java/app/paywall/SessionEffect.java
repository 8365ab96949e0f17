/*
 * Abstract base for session effects, typed as UI intents; LoginAction extends it.
 */
package app.paywall;

import app.mvi.UiIntent;

public abstract class SessionEffect implements UiIntent {
}
