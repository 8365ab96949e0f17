/*
 * Abstract EventMarker base for the settings update types in this package.
 */
package app.account;

import app.mvi.EventMarker;

public abstract class SettingsUpdate
implements EventMarker {
}
