/*
 * Abstract base for SSO login events, marked with EventMarker and holding no state.
 */
package app.effects;

import app.mvi.EventMarker;

public abstract class SsoLoginEvent implements EventMarker {
}
