/*
 * Abstract marker base for UI intents; the shown singleton actions such as cancel and dismiss
 * extend it.
 */
package app.account;

import app.mvi.UiIntent;

public abstract class Action implements UiIntent {
}
