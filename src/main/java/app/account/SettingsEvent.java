/*
 * Abstract UiIntent base shared by the settings event types in this package.
 */
package app.account;

import app.mvi.UiIntent;

public abstract class SettingsEvent
implements UiIntent {
}
