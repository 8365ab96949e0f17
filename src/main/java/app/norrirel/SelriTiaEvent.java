/*
 * Common base for this feature's events, making each an EventMarker.
 */
package app.norrirel;

import app.mvi.EventMarker;

public abstract class SelriTiaEvent implements EventMarker {
    public SelriTiaEvent() {}
}
