/*
 * Abstract EventMarker base for state values such as ActiveStateKind.
 */
package app.browse.config;

import app.mvi.EventMarker;

public abstract class StateKind implements EventMarker {
}
