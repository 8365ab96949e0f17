/*
 * Abstract event marker base; SettingsEvent and OnSuccessfulLogin2 extend it.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class SettingsBase implements EventMarker {
}
