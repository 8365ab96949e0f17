/*
 * Common supertype that marks filter options as EventMarker values.
 */
package app.filters;

import app.mvi.EventMarker;

public abstract class BaseOption implements EventMarker {
}
