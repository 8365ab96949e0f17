/*
 * Abstract base for SSO navigation events, marked with EventMarker and holding no state.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class SsoNavEvent implements EventMarker {
}
