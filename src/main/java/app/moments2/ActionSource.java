/*
 * Empty abstract base marking its subclasses as EventMarker types.
 */
package app.moments2;

import app.mvi.EventMarker;

public abstract class ActionSource implements EventMarker {
}
