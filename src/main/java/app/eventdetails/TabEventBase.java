/*
 * Empty abstract EventMarker base for TabEvent and TabActionBase.
 */
package app.eventdetails;

import app.mvi.EventMarker;

public abstract class TabEventBase implements EventMarker {
}
