/*
 * Abstract base with no members of its own; subclasses are EventMarker values.
 */
package app.state2;

import app.mvi.EventMarker;

public abstract class BaseController implements EventMarker {
}
