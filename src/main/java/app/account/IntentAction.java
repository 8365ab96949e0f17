/*
 * Abstract marker base for intent actions, extended by the shared-instance action classes in this
 * package.
 */
package app.account;

import app.mvi.UiIntent;

public abstract class IntentAction implements UiIntent {
}
