/*
 * Abstract EventMarker base for navigation values such as ActiveNavKind.
 */
package app.browse.config;

import app.mvi.EventMarker;

public abstract class NavKind implements EventMarker {
}
