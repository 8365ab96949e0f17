/*
 * Abstract base for tab values that implement EventMarker and add no members.
 */
package app.browse.config;

import app.mvi.EventMarker;

public abstract class AbstractTabKind implements EventMarker {
}
