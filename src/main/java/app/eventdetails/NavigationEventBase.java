/*
 * Empty abstract EventMarker base, extended here by NavigationTrigger.
 */
package app.eventdetails;

import app.mvi.EventMarker;

public abstract class NavigationEventBase implements EventMarker {
}
